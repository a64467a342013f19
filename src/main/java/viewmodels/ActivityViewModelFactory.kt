/*
 * Every create request goes to the activity's defaultViewModelProviderFactory, so models get the
 * same constructor arguments they would get from the default provider.
 */
package viewmodels

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** Creates an activity's view model the way the activity's own default factory does (application, saved state). */
class ActivityViewModelFactory(private val activity: ComponentActivity) : ViewModelProvider.Factory {
    /**
     * Only the create overload that takes CreationExtras is overridden, and the extras pass
     * through unchanged.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        activity.defaultViewModelProviderFactory.create(modelClass, extras)
}
