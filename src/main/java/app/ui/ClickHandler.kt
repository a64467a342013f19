/*
 * Click callback that a view can invoke as a function, branching on type: type 0 depends on the
 * clicked view's tag and on the instruction overlay of the presenter's TouchPadFragment, and every
 * other type just calls updateTopBar.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ClickHandler(
    private val stripController: TopBarPresenter,
    val type: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                // On the last page the top bar is updated, otherwise the instructions scroll one page on.
                var validView = false
                // The tag is compared to the last item index, so with 4 items only a tag of 3
                // matches.
                if (view.tag == stripController.items.size - 1) {
                    stripController.updateTopBar()
                    validView = true
                }

                if (!validView) {
                    val touchPadView = stripController.view as TouchPadFragment?
                    touchPadView?.findInstructionView()?.let {
                        val instructionsRV = it.binding.topOverlay as RecyclerView
                        val layoutManager = instructionsRV.layoutManager as LinearLayoutManager
                        val index = layoutManager.findFirstVisibleItemPosition()
                        // Scrolls relative to the first visible row, e.g. row 2 first visible
                        // gives position 3.
                        instructionsRV.smoothScrollToPosition(index + 1)
                    }
                }
            }

            else -> stripController.updateTopBar()

        }
    }
}
