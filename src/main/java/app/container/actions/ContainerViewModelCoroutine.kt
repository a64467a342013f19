package app.container.actions

import com.bravovik.remoteforrca.App
import kotlinx.coroutines.CoroutineScope

/**
 * Touches the app settings when the view model has a repository.
 */
class ContainerViewModelCoroutine(private val viewModel: ContainerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing without a repository; the settings value itself is discarded.
        viewModel.repository?.let {
            App.settings
        }
    }

}
