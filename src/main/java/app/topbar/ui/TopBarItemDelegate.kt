/*
 * Handles taps and row binding for the top bar list, where each item is a TopStripRef of kind
 * FEATURE or TV_BRAND. submit acts on a tap at most once per gate opening: it reports the chosen
 * Capability or RemoteTab to the AdActivity behind the top bar's callback, then fades the list
 * out. findTaggedItem closes whichever list the top bar RecyclerView is tagged with and returns
 * its type. The companion helpers flip expand arrows and choose the actions container drawable
 * from pressed state and day or night theme.
 */
package app.topbar.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import anim.AnimUtils
import capabilities.Capability
import app.dispatch.DispatchRunnable
import app.navigation.AdActivity
import app.remote.RemoteTab
import app.slideshow.recycler.ItemCallback
import app.slideshow.recycler.ViewBindingHolder
import e2.ThemeUtils
import com.bumptech.glide.Glide
import com.bravovik.remoteforrca.R
import app.bindings.TopBarBinding
import com.bravovik.remoteforrca.databinding.TopBarListItemBinding
import com.bravovik.remoteforrca.topbar.TopBarView

class TopBarItemDelegate : ItemCallback {

    /**
     * Source of the top bar binding and view. While it is null, submit does nothing beyond closing
     * its gate.
     */
    var host: TopBarContract? = null
    /**
     * Cleared by findTaggedItem when it starts closing the list. This class never sets it back to
     * true.
     */
    var isSelectionEnabled = true
    /**
     * One-shot gate for submit. The first call clears it, so later taps are ignored until it is
     * set true again.
     */
    var isReadyToUpdate = true

    override fun submit(item: Any) {
        val topStripRef = item as TopStripRef
        if (isReadyToUpdate) {
            // The gate is cleared before the host check, so even a call made with no host uses up
            // the single allowed update.
            isReadyToUpdate = false
            val caller = this.host
            if (caller != null) {
                val binding = caller.binding
                val topBarView = caller.topBarView
                when (topStripRef.kind) {
                    TopStripRef.Kind.FEATURE -> {
                        bindActionsContainer(binding, false, true)
                        val callback = topBarView.callback
                        if (callback != null) {
                            val key = topStripRef.value as String
                            // first throws NoSuchElementException when no Capability has this key,
                            // so a FEATURE value must be a valid key String.
                            val feature = Capability.values().first {
                                it.key == key
                            }
                            (callback as AdActivity).onCapabilitySelected(feature)
                        }
                    }

                    TopStripRef.Kind.TV_BRAND ->  {
                        val resId = topStripRef.value as Int
                        // The Int value is matched against RemoteTab.pos. first throws if no tab
                        // matches.
                        val tvBrand = RemoteTab.values().first {
                            it.pos == resId
                        }
                        rotateExpandIcon(binding.featuresExpandIV)
                        val innerDispatchRunnable = DispatchRunnable(
                            23,
                            tvBrand,
                            topBarView
                        )
                        // The outer runnable, code 24, is posted on the top bar root after 100 ms
                        // and carries the inner code 23 runnable holding the chosen tab.
                        // onRemoteTabSelected below is called before either runnable runs.
                        topBarView.binding.root.postDelayed(
                            DispatchRunnable(
                                24,
                                topBarView,
                                innerDispatchRunnable
                            ), 100L
                        )
                        val callback = topBarView.callback
                        if (callback != null) {
                            (callback as AdActivity).onRemoteTabSelected(tvBrand)
                        }
                    }
                }
                // For both kinds, the top bar list is then faded with code 7, zero delay and no
                // end action.
                val callback = topBarView.callback
                if (callback != null) {
                    val topBarRV = (callback as AdActivity).binding.topBarRV
                    AnimUtils.animateFade(0, 7, 0L, topBarRV, null)
                }
            }
        }
    }

    /**
     * Applies styling by kind, then sets the title and shows the red dot only on the last item.
     * FEATURE rows always show their icon and hide the indicator. TV_BRAND rows hide the icon and
     * show the indicator and highlight colour only when selected.
     */
    override fun bind(viewHolder : ViewBindingHolder, item: Any, isSelected: Boolean, isLastItem: Boolean) {
        val ref = item as TopStripRef
        when (ref.kind) {
            TopStripRef.Kind.FEATURE -> {
                val featureItemBinding: TopBarListItemBinding =
                    viewHolder.binding as TopBarListItemBinding
                val fiSelectedIndicator: View = featureItemBinding.selectedItemIndicatorIV
                val titleTV: AppCompatTextView = featureItemBinding.titleTV
                com.bumptech.glide.f_2.y0(titleTV, R.color.colorPurpleDmPurpleMed)
                ImageViewCompat.setImageTintList(
                    featureItemBinding.optionalIV,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            featureItemBinding.optionalIV.context,
                            R.color.colorPurpleDmPurple
                        )
                    )
                )
                val context: Context = featureItemBinding.root.context
                // A FEATURE ref must carry a non-null icon resource, or the !! throws.
                val drawable = ContextCompat.getDrawable(context, ref.icon!!)
                Glide.with(viewHolder.itemView.context).asDrawable().load(drawable)
                    .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                    .into(featureItemBinding.optionalIV)

                featureItemBinding.optionalIV.visibility = View.VISIBLE
                fiSelectedIndicator.visibility = View.GONE
            }

            TopStripRef.Kind.TV_BRAND -> {
                val rcItemBinding: TopBarListItemBinding =
                    viewHolder.binding as TopBarListItemBinding
                rcItemBinding.optionalIV.visibility = View.GONE
                val selectedIndicator = rcItemBinding.selectedItemIndicatorIV
                val titleTV = rcItemBinding.titleTV

                if (isSelected) {
                    com.bumptech.glide.f_2.y0(titleTV, R.color.colorPurpleDmPurpleMed)
                    selectedIndicator.visibility = View.VISIBLE
                } else {
                    com.bumptech.glide.f_2.y0(titleTV, R.color.color333333DmVeryLight)
                    selectedIndicator.visibility = View.GONE
                }
            }
        }

        val binding = viewHolder.binding as TopBarListItemBinding
        binding.titleTV.text = ref.title
        binding.newFeatureRedDot.visibility = if (isLastItem) View.VISIBLE else View.GONE
    }

    /**
     * Returns the TopBarType whose id equals the list's tag. It returns null when there is no
     * callback, or when the list is not visible, not fully opaque or untagged. On a match it first
     * restores the top bar controls for that type, then starts the fade-out.
     */
    fun findTaggedItem(topBarView: TopBarView, mainActivityTopBarBinding: TopBarBinding): TopBarType? {
        val callback = topBarView.callback
        if (callback != null) {
            val topBarRV = (callback as AdActivity).binding.topBarRV
            if (topBarRV.visibility == View.VISIBLE && topBarRV.alpha == 1f && topBarRV.tag != null) {
                // The tag must be an Int that matches some TopBarType id. Otherwise the cast or
                // first throws.
                val id = topBarRV.tag as Int
                val fromId = TopBarType.values().first {
                    it.id == id
                }
                // Any other type gets no binding change but is still faded out and returned.
                when (fromId) {
                    TopBarType.FEATURE_LIST -> {
                        bindActionsContainer(
                            mainActivityTopBarBinding,
                            false,
                            true
                        )
                    }

                    TopBarType.MAIL_LIST -> {
                        rotateExpandIcon(mainActivityTopBarBinding.featuresExpandIV)
                    }
                }
                // Selection is turned off while the list fades out with code 5 and a
                // TopBarRunnable in mode 0.
                isSelectionEnabled = false
                AnimUtils.animateFade(
                    0, 5, 0L,
                    topBarRV,
                    TopBarRunnable(
                        this, 0
                    )
                )
                return fromId
            }
        }
        return null
    }

    companion object {

        /**
         * Toggles between 0 and 180 degrees over 200 ms. At exactly 180 it goes to 0. At any other
         * angle, such as 90 partway through a turn, it goes to 180.
         */
        fun rotateExpandIcon(actionsExpandExpandIV: AppCompatImageView) {
            val rotation =
                if (actionsExpandExpandIV.rotation == 180f) 0f else 180f
            actionsExpandExpandIV.animate().rotation(rotation).setDuration(200).start()
        }

        /**
         * Picks one of four drawables from isPressed and the night-mode check and loads it into
         * the actions container. For example, unpressed at night gives the unpressed night
         * drawable. When shouldRotateExpand is set, the actions arrow is flipped first.
         */
        fun bindActionsContainer(
            mainActivityTopBarBinding: TopBarBinding,
            isPressed: Boolean,
            shouldRotateExpand: Boolean
        ) {
            val oivActionsContainer =
                mainActivityTopBarBinding.actionsContainerIV
            if (shouldRotateExpand) {
                val actionsExpandExpandIV =
                    mainActivityTopBarBinding.actionsExpandIV
                rotateExpandIcon(actionsExpandExpandIV)
            }
            val context = mainActivityTopBarBinding.root
            val nightMode = ThemeUtils.isNightMode(context.resources)
            val contents: Int
            if (isPressed) {
                contents = if (nightMode) R.drawable.top_bar_actions_container_pressed_night
                else R.drawable.top_bar_actions_container_pressed_day
            } else {
                contents = if (nightMode) R.drawable.top_bar_actions_container_unpressed_night
                else R.drawable.top_bar_actions_container_unpressed_day
            }
            // Any exception from the Glide call is printed and swallowed, so the caller carries on
            // and the arrow rotation above is kept.
            try {
                Glide.with(oivActionsContainer.context).load(contents).into(oivActionsContainer)
            } catch (e: Exception) {
                println(e)
            }
        }

    }

}
