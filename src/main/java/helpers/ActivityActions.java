/*
 * Static helper that opens this app's store listing by package name, then runs an optional
 * callback.
 */
package helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class ActivityActions {
    private ActivityActions() {
    }

    /** Rate us: the app's store page (the store app, else the web page); then onDone if given. */
    public static void perform(Activity activity, Function0 onDone) {
        String id = activity.getPackageName();
        try {
            // Without a store app, startActivity throws ActivityNotFoundException and the web
            // listing opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
        // onDone runs once the start is requested, not when the user returns.
        if (onDone != null) {
            onDone.invoke();
        }
    }
}
