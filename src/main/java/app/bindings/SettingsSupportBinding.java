/*
 * Holds the support section's contact-us and help-centre arrow rows with their root, exactly as
 * the caller passes them. Nothing is inflated or looked up here, so the views must already belong
 * to one inflated section before construction.
 */
package app.bindings;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bravovik.remoteforrca.viewsused.settings.SettingsListItemArrow;

/** Binding of layout settings_section_support. */
public final class SettingsSupportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SettingsListItemArrow contactUsOption;
    public final SettingsListItemArrow helpCenterOption;

    public SettingsSupportBinding(ConstraintLayout rootView, SettingsListItemArrow contactUsOption, SettingsListItemArrow helpCenterOption) {
        this.rootView = rootView;
        this.contactUsOption = contactUsOption;
        this.helpCenterOption = helpCenterOption;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
