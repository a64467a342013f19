/*
 * Base activity that passes each configuration change to the framework and then calls an
 * overridable hook with the new orientation.
 */
package ui.base;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppState;
import app.prefs.PrefsStore;
import app.util.collect.Checks;

import com.bravovik.remoteforrca.App;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Checks.checkNotNullParameter(newConfig, "newConfig");
        // The framework handler runs first; subclasses then get only the orientation integer,
        // through the hook.
        super.onConfigurationChanged(newConfig);
        onOrientationChanged(newConfig.orientation);
        AppState appState = App.settings;
        boolean value = ((PrefsStore) com.google.android.gms.common.api.internal.a_2.c()).prefs.getBoolean("is_tablet", false);
    }

    // Hook for subclasses, called with the new orientation on every configuration change
    public void onOrientationChanged(int newOrientation){}
}
