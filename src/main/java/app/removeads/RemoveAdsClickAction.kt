/*
 * Handles taps on the remove-ads screen. Kind 0 drives a hidden tap counter, and any other kind
 * acts on the activity's current purchase status. Status 1 launches the purchase in a coroutine,
 * status 2 reloads the status, statuses 3 and 4 open the support manager, and any other status
 * does nothing.
 */
package app.removeads

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.store.DeviceStore
import app.text.repeatText
import app.views.animateButton
import com.bumptech.glide.f_2
import com.bravovik.remoteforrca.removeads.RemoveAdsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveAdsClickAction(val activity: RemoveAdsActivity, val kind: Int) :
	(View) -> Unit {
	override fun invoke(v: View) {
		activity.run {
			when (kind) {
				0 -> {
					// Every 8th tap advances a hidden counter kept in the image's tag
					tapCount++
					if (tapCount % 8 == 0) {
						binding.apply {
							// The tag must already hold an integer string; for example, a tag of
							// 14 becomes 15.
							val count = illuIV.tag.toString().toInt() + 1
							var msg: String = count.repeatText("ha")
							illuIV.tag = count
							// The exact counts 15, 20, 25, 50 and 80 are matched first, so those
							// counts never get the "!" even though they exceed 10.
							when {
								count == 15 -> {
									f_2.o0(illuIV, 12000)
								}
								// A null playerView returns from invoke, so count 20 updates the
								// tag but shows no toast.
								count == 20 -> {
									(playerView ?: return).animate().scaleX(0.5f).scaleY(0.5f)
										.setDuration(250).start()
								}
								count == 25 -> {
									descriptionTV.animate().scaleX(8f).scaleY(8f)
										.setDuration(250).start()
								}
								count == 50 -> {
									statusTv.animate().scaleX(8f).scaleY(8f).setDuration(250)
										.start()
								}
								count == 80 -> {
									this.headerView?.animateButton()
								}
								count > 10 -> {
									msg += "!"
								}
							}

							Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()

						}
					}
				}
				else -> {

					when (status) {
						PurchaseFeature.REMOVE_ADS_1 -> {
							lifecycleScope.launch(Dispatchers.Main) { BuyProductAction(activity).buy() }
						}
						PurchaseFeature.REMOVE_ADS_2 -> {
							reloadStatus()
						}
						PurchaseFeature.REMOVE_ADS_3, PurchaseFeature.REMOVE_ADS_4 -> {
							DeviceStore.SettingsGroup.getSupportManager().apply {
								attach(activity)
								show(activity)
							}
						}
						else -> {
						}
					}
				}
			}
		}
	}


}
