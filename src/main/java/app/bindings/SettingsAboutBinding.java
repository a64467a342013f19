/*
 * Holds the about section's root and its two arrow rows, other apps and rate us, as the caller
 * passes them. getRoot hands back rootView unchanged, and the binding neither inflates nor looks
 * up views itself.
 */
package app.bindings;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bravovik.remoteforrca.viewsused.settings.SettingsListItemArrow;

/** Binding of layout settings_section_about. */
public final class SettingsAboutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SettingsListItemArrow otherAppsOption;
    public final SettingsListItemArrow rateUsOption;

    public SettingsAboutBinding(ConstraintLayout rootView, SettingsListItemArrow otherAppsOption, SettingsListItemArrow rateUsOption) {
        this.rootView = rootView;
        this.otherAppsOption = otherAppsOption;
        this.rateUsOption = rateUsOption;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
