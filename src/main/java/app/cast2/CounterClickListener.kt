/*
 * Steps the fragment's pickerState up for kind 0 or down for kind 1 on a click, then reloads the
 * current asset; any other kind closes the progress dialog instead.
 */
package app.cast2

import android.view.View

internal class CounterClickListener(
    private val fragment: FileCastFragment,
    private val kind: Int
) : (Any?) -> Unit {
    fun onClick(v: View): Unit = with(fragment) {
        val asset = fileAsset ?: return@with
        if (kind == 0) pickerState++ else pickerState--
        loadAndConvert(asset)
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0, 1 -> onClick(arg as View)
            else -> fragment.onProgressDialogClosed()
        }
    }
}
