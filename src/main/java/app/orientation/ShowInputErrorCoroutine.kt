/*
 * After a 500 ms delay, builds a CentralIrInputDialog using SlideshowSettings.okClickAction for OK
 * and passes it with this activity to f_2.c0; cancelling during the delay skips both.
 */
package app.orientation

import com.bravovik.remoteforrca.onlinecontainer.types.ir.input.OnlineContainerIRInputActivity
import app.dialogs.CentralIrInputDialog
import app.slideshow.settings.SlideshowSettings
import kotlinx.coroutines.delay

suspend fun OnlineContainerIRInputActivity.showInputError() {
    delay(500)
    val intent = CentralIrInputDialog(this)
    intent.userOnOkClick = SlideshowSettings.okClickAction
    com.bumptech.glide.f_2.c0(this, intent)

}
