/*
 * Finds the top bar's views inside a root the TopBarView has already filled. These are the back
 * button, the title area, the mic, the done text, the actions and settings icons with their
 * containers, and the red dot indicator. bind performs only findViewById lookups, so it must come
 * after the layout is merged, and every id absent from that layout leaves its field null.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of layout top_bar_view (merged into the TopBarView); title is titleTV under its other name. */
public final class TopBarBinding implements ViewBinding {
    public final View root;
    public final View backBtn;
    public final LinearLayout contentContainer;
    public final LinearLayout titleContainer;
    public final LinearLayout titleInnerContainer;
    public final AppCompatTextView titleTV;
    public final AppCompatTextView title;
    public final AppCompatImageView featuresExpandIV;
    /**
     * doneContainer is typed as a text view rather than a layout, so it can take text as well as
     * clicks directly.
     */
    public final AppCompatTextView doneContainer;
    public final AppCompatImageView micBtn;
    public final FrameLayout actionsContainer;
    public final AppCompatImageView actionsContainerIV;
    public final AppCompatImageView actionsExpandIV;
    public final FrameLayout settingsContainer;
    public final AppCompatImageView settingsContainerIV;
    public final View titlesRedDotIndicator;

    private TopBarBinding(View root) {
        this.root = root;
        backBtn = root.findViewById(R.id.backBtn);
        contentContainer = root.findViewById(R.id.contentContainer);
        titleContainer = root.findViewById(R.id.titleContainer);
        titleInnerContainer = root.findViewById(R.id.titleInnerContainer);
        titleTV = root.findViewById(R.id.titleTV);
        // This must follow the titleTV lookup, so that title receives the found view; Java rejects
        // reading a final field before it is assigned.
        title = titleTV;
        featuresExpandIV = root.findViewById(R.id.featuresExpandIV);
        doneContainer = root.findViewById(R.id.doneContainer);
        micBtn = root.findViewById(R.id.micBtn);
        actionsContainer = root.findViewById(R.id.actionsContainer);
        actionsContainerIV = root.findViewById(R.id.actionsContainerIV);
        actionsExpandIV = root.findViewById(R.id.actionsExpandIV);
        settingsContainer = root.findViewById(R.id.settingsContainer);
        settingsContainerIV = root.findViewById(R.id.settingsContainerIV);
        titlesRedDotIndicator = root.findViewById(R.id.titlesRedDotIndicator);
    }

    public static TopBarBinding bind(View root) {
        return new TopBarBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
