package app.interstitial

import anim.AnimUtils
import app.strip.TitleHolder

/**
 * INTERIM stand-in for app/interstitial/UiTask.kt while that file is left out. Whoever brings
 * UiTask.kt in deletes this file. Only the tasks the smart-TV screens run are here, as in that file.
 */
class UiTask(val target: Any, val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            8 -> {
                val ball = target as TitleHolder
                // The edited title is copied into the label before it animates in over 200 ms,
                // then the root becomes clickable again.
                ball.binding.titleTV.setText(ball.binding.titleEdit.getText())
                AnimUtils.animateIn(ball.binding.titleTV, 200L, null, 14)
                ball.binding.rootLayout.setClickable(true)
            }
            else -> throw UnsupportedOperationException("task $taskId")
        }
    }
}
