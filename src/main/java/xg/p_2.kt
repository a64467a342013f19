package xg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** kotlinx-coroutines' scope helpers under the shrunk name. */
object p_2 {
    /** Whether the scope's job is still active (CoroutineScope.isActive). */
    @JvmStatic
    fun E(scope: CoroutineScope): Boolean = scope.isActive
}
