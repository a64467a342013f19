/*
 * Returns the activity's view model store as a zero-argument function; the index is stored, but
 * every branch yields the same store.
 */
package app.connect

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(
    val activity: ComponentActivity,
    val index: Int
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return when (index) {
            0 -> activity.viewModelStore
            1 -> activity.viewModelStore
            else -> activity.viewModelStore
        }
    }
}
