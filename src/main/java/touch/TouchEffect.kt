/*
 * Two static entry points for Java callers. Each passes the view straight to a_2, and applyPressed
 * also passes a_2.PRESSED_ALPHA.
 */
package touch

import android.view.View
import com.google.android.gms.common.api.internal.a_2

/** Press feedback of the media buttons. */
object TouchEffect {
    @JvmStatic
    fun applyPressed(view: View) = a_2.g(view, a_2.PRESSED_ALPHA, null, 4)

    @JvmStatic
    fun clearPressed(view: View) = a_2.h(view)
}
