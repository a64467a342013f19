/*
 * Handles clicks on settings rows. The index fixed at construction picks one action, and every
 * fixed action reaches the screen through the adapter's callback cast to SettingsActivity. Indexes
 * 0 and 4 open other activities, 1 launches a coroutine in the activity's lifecycle scope, 2 opens
 * the developer's store listing and 3 hands the activity to ActivityActions. Any other index flips
 * the switch inside the clicked view.
 */
package app.settings2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.addtomodulesssss.views.iOSSwitchView;
import com.bravovik.remoteforrca.form.FormActivity;
import com.bravovik.remoteforrca.removeads.RemoveAdsActivity;
import com.bravovik.remoteforrca.settings.SettingsActivity;

import anim.AnimUtils;

import checks.Checks;

import helpers.ActivityActions;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 4 are fixed actions, and every other value, negatives
     * included, is treated as a switch row.
     */
    public final int index;
    public final SettingsAdapter owner;

    public SettingsClickListener(SettingsAdapter settingsAdapter, int index) {
        this.index = index;
        this.owner = settingsAdapter;
    }

    @Override
    public final void onClick(View view) {
        int action = this.index;
        SettingsAdapter settingsAdapter = this.owner;
        switch (action) {
            case 0:
                Checks.checkParameter(settingsAdapter, "this$0");
                SettingsCallbacks settingsCallbacks = settingsAdapter.callback;
                // getClass() throws NullPointerException if the adapter has no callback, and the
                // cast throws ClassCastException unless the callback is a SettingsActivity; every
                // case below repeats this pattern.
                settingsCallbacks.getClass();
                SettingsActivity settingsActivity = (SettingsActivity) settingsCallbacks;
                settingsActivity.startActivity(new Intent(settingsActivity, RemoveAdsActivity.class));
                return;
            case 1:
                Checks.checkParameter(settingsAdapter, "this$0");
                SettingsCallbacks settingsCallbacks2 = settingsAdapter.callback;
                settingsCallbacks2.getClass();
                SettingsActivity settingsActivity2 = (SettingsActivity) settingsCallbacks2;
                // The coroutine runs in the activity's lifecycle scope, so it is bound to that
                // activity's lifecycle.
                AnimUtils.launch(LifecycleOwnerKt.getLifecycleScope(settingsActivity2), null, SettingsActivityContinuationKt.settingsActivityContinuation(settingsActivity2), 3);
                return;
            case 2:
                Checks.checkParameter(settingsAdapter, "this$0");
                SettingsCallbacks settingsCallbacks3 = settingsAdapter.callback;
                settingsCallbacks3.getClass();
                SettingsActivity settingsActivity3 = (SettingsActivity) settingsCallbacks3;
                try {
                    // Tries the store app first; if nothing handles that scheme, startActivity
                    // throws ActivityNotFoundException and the catch opens a web page for the same
                    // developer id.
                    settingsActivity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=".concat(settingsActivity3.getString(R.string.developer_id)))));
                    return;
                } catch (ActivityNotFoundException unused) {
                    settingsActivity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=".concat(settingsActivity3.getString(R.string.developer_id)))));
                    return;
                }
            case 3:
                Checks.checkParameter(settingsAdapter, "this$0");
                SettingsCallbacks settingsCallbacks4 = settingsAdapter.callback;
                settingsCallbacks4.getClass();
                ActivityActions.perform((SettingsActivity) settingsCallbacks4, null);
                return;
            case 4:
                Checks.checkParameter(settingsAdapter, "this$0");
                SettingsCallbacks settingsCallbacks5 = settingsAdapter.callback;
                settingsCallbacks5.getClass();
                SettingsActivity settingsActivity4 = (SettingsActivity) settingsCallbacks5;
                settingsActivity4.startActivity(new Intent(settingsActivity4, FormActivity.class));
                return;
            default:
                Checks.checkParameter(settingsAdapter, "this$0");
                // The switch is searched for inside the clicked view, so this listener must be set
                // on a view containing R.id.switchView; if none is found, reading its checked
                // field throws NullPointerException.
                iOSSwitchView iosswitchview = (iOSSwitchView) view.findViewById(R.id.switchView);
                iosswitchview.setChecked(!iosswitchview.checked);
                // Passes the checked field as read after setChecked, so the listener sees the
                // state after the toggle.
                settingsAdapter.switchCheckedListener.onSwitchChanged(iosswitchview, iosswitchview.checked);
                return;
        }
    }
}
