/*
 * Declares a fragment base type and a top bar told of edit mode and the current page.
 */
package pages

import androidx.fragment.app.Fragment

/** A screen shown under the host's top bar. */
abstract class PageFragment : Fragment()

/** A top bar that follows the page shown under it (edit mode on or off). */
interface PageTopBar {
    fun update(editMode: Boolean, page: PageFragment)
}
