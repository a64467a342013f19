/*
 * After a 500 ms delay, builds a two-button image dialog about a missing input and passes it with
 * this activity to f_2.c0.
 */
package app.orientation

import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.onlinecontainer.types.ir.input.OnlineContainerIRInputActivity
import ui.actions.ActionDispatcher
import app.popups.createLeftRightImageButtonsDialog
import app.slideshow.settings.SlideshowSettings
import kotlinx.coroutines.delay

suspend fun OnlineContainerIRInputActivity.showMissingInput() {
    delay(500)
    // Left runs ActionDispatcher code 16 on this activity; right reuses the shared
    // SlideshowSettings.tryAgainAction.
    val intent = createLeftRightImageButtonsDialog(this,
        descriptionRes = R.string.dialog_missing_input_description,
        userOnLeftClick = ActionDispatcher(this, 16),
        userOnRightClick = SlideshowSettings.tryAgainAction,
        imgResId = R.drawable.illu_add_input,
        leftRes = R.string.learn_more,
        rightRes = R.string.try_again)
    com.bumptech.glide.f_2.c0(this, intent)

}
