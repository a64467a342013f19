/*
 * Binds the session state container layout. bind looks up the infrared and Wi-Fi radio buttons and
 * the learn-more container by id and passes them to the private constructor, which only stores
 * them.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of layout layout_session_state_container (merged into its SessionStateContainerView). */
public final class LayoutSessionStateContainerBinding implements ViewBinding {
    public final View root;
    public final AppCompatRadioButton infraRedRB;
    public final AppCompatRadioButton wifiConnectionRB;
    public final ConstraintLayout learnMoreContainer;

    private LayoutSessionStateContainerBinding(View root, AppCompatRadioButton infraRedRB, AppCompatRadioButton wifiConnectionRB, ConstraintLayout learnMoreContainer) {
        this.root = root;
        this.infraRedRB = infraRedRB;
        this.wifiConnectionRB = wifiConnectionRB;
        this.learnMoreContainer = learnMoreContainer;
    }

    public static LayoutSessionStateContainerBinding bind(View root) {
        // Each findViewById takes its type from the matching constructor parameter, so a view of
        // another class under one of these ids throws ClassCastException here, while an absent id
        // passes null.
        return new LayoutSessionStateContainerBinding(root, root.findViewById(R.id.infraRedRB), root.findViewById(R.id.wifiConnectionRB), root.findViewById(R.id.learnMoreContainer));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
