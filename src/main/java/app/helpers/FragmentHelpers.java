/*
 * Returns the fragment's host activity through requireActivity, which throws IllegalStateException
 * when the fragment is not attached.
 */
package app.helpers;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Host lookups for fragments. */
public final class FragmentHelpers {
    private FragmentHelpers() {
    }

    public static Activity requireHostActivity(Fragment fragment) {
        return fragment.requireActivity();
    }
}
