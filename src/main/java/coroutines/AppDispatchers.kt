/*
 * background is the IO dispatcher, meant for blocking work such as disk or network access.
 */
package coroutines

import kotlinx.coroutines.Dispatchers

/** The dispatchers the screens start their loads on. */
object AppDispatchers {
    val background = Dispatchers.IO
}
