/*
 * Reacts to the day/night radio group by saving the chosen UI mode under "current_ui_mode". It
 * then shows an info dialog about the theme change over the settings screen's root layout. The
 * mode is written before the dialog is built, so it is saved even when showing fails.
 */
package app.settings2;

import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravovik.remoteforrca.App;
import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.settings.SettingsActivity;

import actions.DialogActions;

import app.bindings.RemoteListBinding;

import checks.Checks;

import devices.DeviceStore;

import dialogs.CentralInfoDialog;

import overlay.OverlayView;

import app.prefs.AppState;
import app.prefs.PrefsStore;

public final class ThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsAdapter owner;

    public ThemeChangeListener(SettingsAdapter settingsAdapter) {
        this.owner = settingsAdapter;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Checks.checkParameter(this.owner, "this$0");
        // Stays -1 when neither the day nor the night button is checked; 1 marks day and 2 marks
        // night.
        int uiMode = -1;
        if (radioGroup.getCheckedRadioButtonId() == R.id.dayThemeRB) {
            uiMode = 1;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.nightThemeRB) {
            uiMode = 2;
        }
        SettingsCallbacks settingsCallbacks = this.owner.callback;
        settingsCallbacks.getClass();
        SettingsActivity settingsActivity = (SettingsActivity) settingsCallbacks;
        AppState appState = App.settings;
        PrefsStore prefsStore = (PrefsStore) com.google.android.gms.common.api.internal.a_2.c();
        prefsStore.putInt(uiMode, "current_ui_mode");
        // Only mode 1 picks the exit-night illustration; modes 2 and -1 both get the exit-day one.
        CentralInfoDialog dialog = DeviceStore.createInfoDialog(settingsActivity, R.string.change_theme_title, uiMode == 1 ? R.drawable.illu_exit_night_mode : R.drawable.illu_exit_day_mode, R.string.ok, DialogActions.okAction);
        RemoteListBinding remoteListBinding = settingsActivity.binding;
        if (remoteListBinding != null) {
            ConstraintLayout rootLayout = remoteListBinding.getRootLayout();
            Checks.checkExpression(rootLayout, "binding.root");
            // Mask 6 sets bits 2 and 4, so show locks the other views and receives no callback.
            OverlayView.show(dialog, rootLayout, false, null, 6);
            return;
        }
        // With a null binding no dialog is shown and the method ends in an exception, at the
        // latest from throw null, which raises NullPointerException.
        Checks.throwUninitialized("binding");
        throw null;
    }
}
