/*
 * Binds an already-inflated External TV tab. The constructor casts the view to the root layout and
 * fetches every container, icon, label and the TV list through find, which throws on any ID absent
 * from the layout. The constructor is private, so bind is the only entry. The getters expose the
 * list, the expand icon, the TV picker icon and the chosen-TV label under the names other code
 * reads.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView;

/** Binding of fragment_external_tv_new (the External TV tab). */
public final class ExpandListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout selectTVContainer, powerContainer, inputContainer, muteContainer, volumeContainer;
    public final AppCompatImageView selectTVIV, expandIcon, powerIV, inputIV, muteIV, volUpIV, volDownIV;
    public final AppCompatTextView selectedTVTV, expandTitle, powerTV, inputTV, muteTV, volumeLabel;
    public final FloatingRecycleView tvList;

    // The names the dispatchers read these views by.
    public FloatingRecycleView getFloatingList() {
        return tvList;
    }

    public AppCompatImageView getExpandListIV() {
        return expandIcon;
    }

    public AppCompatImageView getSelectTvIV() {
        return selectTVIV;
    }

    public AppCompatTextView getSelectedTV() {
        return selectedTVTV;
    }

    private ExpandListBinding(View root) {
        // Throws ClassCastException unless the tab's root is a ConstraintLayout, and does so
        // before any view is looked up.
        this.root = (ConstraintLayout) root;
        selectTVContainer = find(root, R.id.selectTVContainer);
        powerContainer = find(root, R.id.powerContainer);
        inputContainer = find(root, R.id.inputContainer);
        muteContainer = find(root, R.id.muteContainer);
        volumeContainer = find(root, R.id.volumeContainer);
        selectTVIV = find(root, R.id.selectTVIV);
        expandIcon = find(root, R.id.expandIcon);
        powerIV = find(root, R.id.powerIV);
        inputIV = find(root, R.id.inputIV);
        muteIV = find(root, R.id.muteIV);
        volUpIV = find(root, R.id.volUpIV);
        volDownIV = find(root, R.id.volDownIV);
        selectedTVTV = find(root, R.id.selectedTVTV);
        powerTV = find(root, R.id.powerTV);
        inputTV = find(root, R.id.inputTV);
        muteTV = find(root, R.id.muteTV);
        volumeLabel = find(root, R.id.volumeLabel);
        // The label dimmed while no TV is chosen: its alpha tells a first pick from a later one.
        expandTitle = volumeLabel;
        tvList = find(root, R.id.tvList);
    }

    public static ExpandListBinding bind(View view) {
        return new ExpandListBinding(view);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Fails fast with the ID's resource name, for example one ending in powerIV, instead
            // of leaving a null field.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
