/*
 * Implements LoadableService by creating one StripRepository per instance, exposed as loader.
 */
package loadingimpl

import app.topstrip.StripRepository
import loading.LoadableService

/** The app's service (App.service): [loader] gives the strip bank's items. */
class LoadableServiceImpl : LoadableService {
    val loader: StripRepository? = StripRepository()
}
