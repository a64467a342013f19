/*
 * A tab taken from the top bar stops being listed as updated. Before the run, CAST is among the
 * updated features. After DispatchRunnable(23, CAST, topBar) runs, CAST_last_updates_count holds 2
 * and CAST is gone from the list.
 */
package app.dispatch

import actions.ButtonAction
import app.prefs.PrefsStore
import app.remote.RemoteTab
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.topbar.TopBarView
import com.google.android.gms.common.api.internal.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeatureBadgeTest {
    /** DispatchRunnable 23: a tab chosen from the top bar counts its updates as seen, so it is no longer pending. */
    @Test
    fun chosenTabCountsItsUpdatesAsSeen() {
        // No TV connection is set, so nothing from the previous test's connection affects the top
        // bar.
        App.analytics = null
        assertTrue(RemoteTab.CAST in ButtonAction.getUpdatedFeatures())
        val topBar = TopBarView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        DispatchRunnable(23, RemoteTab.CAST, topBar).run()
        assertEquals(2, (a_2.c() as PrefsStore).getInt("CAST_last_updates_count", 0))
        assertFalse(RemoteTab.CAST in ButtonAction.getUpdatedFeatures())
    }
}
