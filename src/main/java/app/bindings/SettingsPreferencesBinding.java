/*
 * Holds the preferences section's auto-connect and vibration switch rows next to its root, as
 * supplied by the caller. The binding stores only the references, so reading or saving the switch
 * states is up to the settings code that uses these fields.
 */
package app.bindings;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bravovik.remoteforrca.viewsused.settings.SettingsListItemSwitch;

/** Binding of layout settings_section_preferences. */
public final class SettingsPreferencesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SettingsListItemSwitch autoConnectOption;
    public final SettingsListItemSwitch vibrationOption;

    public SettingsPreferencesBinding(ConstraintLayout rootView, SettingsListItemSwitch autoConnectOption, SettingsListItemSwitch vibrationOption) {
        this.rootView = rootView;
        this.autoConnectOption = autoConnectOption;
        this.vibrationOption = vibrationOption;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
