/*
 * Decides which remote tabs get an updates mark by comparing each tab's current red-dot count with
 * a stored count.
 */
package actions

import app.prefs.PrefsStore
import app.remote.RemoteTab
import com.google.android.gms.common.api.internal.a_2
import reddot.RedDotFeatures

object ButtonAction {
    /** The tabs whose red-dot list differs in size from the count seen last ("<name>_last_updates_count"). */
    @JvmStatic
    fun getUpdatedFeatures(): MutableList<RemoteTab> = RemoteTab.values().filterTo(ArrayList()) {
        // A tab with no stored count reads 0, so any red dot marks it; a_2.c() must return a
        // PrefsStore or the cast throws.
        RedDotFeatures.getRedDotsFor(it).size != (a_2.c() as PrefsStore).getInt(it.name + "_last_updates_count", 0)
    }
}
