/*
 * A custom top bar that inflates its layout into itself, wires listeners that pass integer codes
 * to TopBarOnClick and TopBarClickListener, and picks the actions image by day or night theme. The
 * populate method fills the host activity's shared topBarRV with capability or feature rows. It is
 * gated by floatingRVHandler.isSelectionEnabled and the item that findTaggedItem reports. populate
 * turns selection off and refreshState turns it back on, so they must alternate. In setEditMode
 * the done container is swapped against the actions, title and settings containers, and the mic
 * button follows only while its tag is 55.
 */
package com.bravovik.remoteforrca.topbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravovik.remoteforrca.R
import actions.ButtonAction
import capabilities.Capability
import app.bindings.TopBarBinding
import app.slideshow.recycler.SelectableAdapter
import app.slideshow.model.ItemListSource
import app.navigation.AdActivity
import app.prefs.PrefsStore
import reddot.RedDotFeatures
import app.remote.RemoteTab
import e2.ThemeUtils
import app.topbar.ui.ConstraintsSetHandler
import app.topbar.ui.SettingsListener
import app.topbar.ui.TopBarActivity
import app.topbar.ui.TopBarClickListener
import app.topbar.ui.TopBarContract
import app.topbar.ui.TopBarItemDelegate
import app.topbar.ui.TopBarListItemInflater
import topbarui.TopBarOnClick
import app.topbar.ui.TopBarType
import app.topbar.ui.TopStripRef
import app.color.ClickAlphaTouchListener
import anim.AnimUtils

class TopBarView : ConstraintLayout, TopBarContract {

    /**
     * Settings touches go to TopBarOnClick with code 2.
     */
    var onSettingsContainerTouch: ClickAlphaTouchListener
    /**
     * Mic touches go to TopBarOnClick with code 1; done uses code 0.
     */
    var onMicClick: ClickAlphaTouchListener


    /**
     * Bound in the constructor to the layout inflated with this view as its root.
     */
    override val binding: TopBarBinding
    /**
     * Must be null or an AdActivity: populate and getBannerAdHeight cast it, and any other
     * TopBarActivity throws ClassCastException there.
     */
    var callback: TopBarActivity? = null
    var listener: SettingsListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * When null, populate adds no feature rows and setEditMode never shows the title red dot.
     */
    var features: ArrayList<RemoteTab>? = null
    var capabilities: ArrayList<Capability>? = null
    /**
     * Shared with every populated adapter as its listener; the constructor sets its host to this
     * view.
     */
    var floatingRVHandler: TopBarItemDelegate = TopBarItemDelegate()

    val backButton: View?
        get() = binding.backBtn

    override val topBarView: TopBarView
        get() = this

    /**
     * The only constructor takes attributes, so the view is built from XML layouts.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = TopBarBinding.bind(View.inflate(context, R.layout.top_bar_view, this))

        onSettingsContainerTouch = ClickAlphaTouchListener(TopBarOnClick(this, 2), 0f, 2)
        onMicClick = ClickAlphaTouchListener(TopBarOnClick(this, 1), 0f, 2)
        floatingRVHandler.host = this


        // Clicks on the title and actions containers use TopBarClickListener with codes 0 and 1,
        // separate from the touch-based TopBarOnClick codes.
        binding.titleInnerContainer.setOnClickListener(TopBarClickListener(this, 0))
        binding.actionsContainer.setOnClickListener(TopBarClickListener(this, 1))


        binding.settingsContainer.setOnTouchListener(onSettingsContainerTouch)



        binding.doneContainer.setOnTouchListener(ClickAlphaTouchListener(TopBarOnClick(this, 0), 0f, 2))

        binding.micBtn.setOnTouchListener(onMicClick)


        // A failure while setting images is printed and does not stop construction, so the posts
        // below still run.
        try {
            binding.settingsContainerIV.setImageResource(R.drawable.top_bar_settings_container)
            if (ThemeUtils.isNight(resources)) {
                binding.actionsContainerIV.setImageResource(R.drawable.top_bar_actions_container_unpressed_night)
            } else {
                binding.actionsContainerIV.setImageResource(R.drawable.top_bar_actions_container_unpressed_day)
            }
        } catch (e: Exception) {
            println(e)
        }

        // callback is still null while the constructor runs, so this call is posted to run after
        // the creator has had a chance to assign it.
        binding.actionsContainerIV.post { (callback as? AdActivity)?.applyCombinationByRecycleViewHeight() }

        // After 100 ms selection is enabled, so populate can be used.
        binding.titleInnerContainer.postDelayed({ refreshState() }, 100L)
    }


    /**
     * Returns whatever findTaggedItem reports and re-enables selection in every case, even when an
     * item is still tagged.
     */
    fun refreshState(): TopBarType? {
        val taggedType = floatingRVHandler.findTaggedItem(this, binding)
        floatingRVHandler.isSelectionEnabled = true
        return taggedType
    }

    fun populate(type: TopBarType) {
        val topBarItemDelegate = floatingRVHandler
        val topBarBinding = binding
        // A second call while a list is open is ignored. Either selection is still off after the
        // previous populate, or a tagged item exists.
        if (!topBarItemDelegate.isSelectionEnabled || topBarItemDelegate.findTaggedItem(this, topBarBinding) != null) return
        // With no callback it returns before touching state, so selection stays enabled.
        val topBarActivity = callback ?: return
        val parentRecycleView = (topBarActivity as AdActivity).binding.topBarRV
        // Stays off until refreshState runs again.
        topBarItemDelegate.isSelectionEnabled = false
        parentRecycleView.tag = type.tag

        val factory = TopBarListItemInflater

        // A fresh adapter and layout manager replace any earlier rows on every call.
        val floatingViewAdapter = SelectableAdapter(factory, parentRecycleView)
        parentRecycleView.adapter = floatingViewAdapter
        parentRecycleView.layoutManager = LinearLayoutManager(parentRecycleView.context)
        floatingViewAdapter.listener = topBarItemDelegate
        val dimensionPixelSize = topBarBinding.root.resources.getDimensionPixelSize(R.dimen.external_tv_item_spacing)
        floatingViewAdapter.bottomMargin = dimensionPixelSize

        // Only CAPABILITIES and FEATURES add rows. Any other type leaves an empty adapter with
        // selection disabled.
        when (type) {
            TopBarType.CAPABILITIES -> {
                val strings = ConstraintsSetHandler(topBarItemDelegate, 1)
                capabilities?.forEach { capability ->
                    val type = TopBarType.CAPABILITIES
                    val mTitle = context.getString(capability.titleRes)
                    val mSubtitle = capability.subtitle
                    // As an expression this when must cover every Capability. A new constant will
                    // not compile until it gets a drawable here.
                    val imgRes = when (capability) {
                        Capability.KEYBOARD -> R.drawable.top_bar_keyboard
                        Capability.INPUT -> R.drawable.top_bar_input
                        Capability.POWER -> R.drawable.top_bar_power
                        Capability.TIMER -> R.drawable.top_bar_timer
                    }
                    // Capability rows are never preselected and never show a red dot.
                    floatingViewAdapter.addItem(TopStripRef(type, mTitle, mSubtitle, imgRes), false, null, false)
                }
                val g = androidx.work.impl.h_2(
                    parentRecycleView,
                    topBarBinding,
                    floatingViewAdapter,
                    topBarItemDelegate,
                    strings,
                    1
                )
                // Posting defers the work until the rows above have been queued to the adapter.
                topBarBinding.actionsContainer.post(g)
            }
            TopBarType.FEATURES -> {
                val strings = ConstraintsSetHandler(topBarItemDelegate, 0)
                features?.forEach { feature ->
                    val countHint = feature.name + "_last_updates_count"
                    val settings = com.google.android.gms.common.api.internal.a_2.c() as PrefsStore
                    // With nothing stored the count reads 0, so a feature with 2 red dots shows
                    // one. A stored 2 against 2 dots shows none.
                    val updatedLatestUpdatesCount = settings.getInt(countHint, 0)
                    val redDots = RedDotFeatures.getRedDotsFor(feature)
                    // a red dot marks a feature whose update count differs from the last stored one
                    val showRedDotsVal = redDots.size != updatedLatestUpdatesCount
                    val mTitle = context.getString(feature.titleNameRes)
                    val type = TopBarType.FEATURES
                    val id = feature.titleNameRes
                    // A row starts selected when its title matches the text that setFeature put
                    // into titleTV.
                    val isSelected = topBarBinding.titleTV.text == mTitle
                    val item = TopStripRef(type, mTitle, id, null)
                    floatingViewAdapter.addItem(item, isSelected, null, showRedDotsVal)
                }
                // Only the features list rotates the expand icon.
                TopBarItemDelegate.rotateExpandIcon(topBarBinding.featuresExpandIV)
                topBarBinding.titleTV.post(
                    androidx.work.impl.c_2(
                        parentRecycleView,
                        topBarBinding,
                        floatingViewAdapter,
                        strings,
                        4
                    )
                )
            }
            else -> {}
        }
    }

    fun getBannerAdHeight(): Int {
        // Returns 0 when there is no callback or banner, and also before the banner has been
        // measured.
        return (callback as AdActivity?)?.bannerAdView?.measuredHeight ?: 0
    }


    /**
     * Both branches pass the same arguments except the first two integers, which are swapped. The
     * parent must be a ConstraintLayout or the cast throws.
     */
    fun animateSlide(isShow: Boolean, duration: Long, onEnd: Runnable?) {
        if (isShow) com.bumptech.glide.f_2.f(this, 3, 4, parent as ConstraintLayout, 3, 0, duration, onEnd, 80)
        else com.bumptech.glide.f_2.f(this, 4, 3, parent as ConstraintLayout, 3, 0, duration, onEnd, 80)
    }

    fun setEditMode(isEditMode: Boolean, settingsListener: SettingsListener?) {
        com.bumptech.glide.f_2.D(this, true)
        // The listener is replaced on every call, including with null.
        listener = settingsListener
        val viewBinding = binding
        // the mic button follows the edit mode only while it carries tag 55
        if (isEditMode) {
            AnimUtils.animateShow(viewBinding.doneContainer)
            AnimUtils.animateHide(viewBinding.actionsContainer)
            AnimUtils.animateHide(viewBinding.titleContainer)
            AnimUtils.animateHide(viewBinding.settingsContainer)
            if (viewBinding.micBtn.tag == 55) AnimUtils.animateHide(viewBinding.micBtn)
            val updatedFeatures = ButtonAction.getUpdatedFeatures()
            // In edit mode the red-dot indicator is hidden only when some feature has updates.
            // Otherwise it is left as it was.
            if (updatedFeatures.isNotEmpty()) {
                AnimUtils.animateHide(viewBinding.titlesRedDotIndicator)
            }
        } else {
            AnimUtils.animateHide(viewBinding.doneContainer)
            AnimUtils.animateShow(viewBinding.actionsContainer)
            AnimUtils.animateShow(viewBinding.titleContainer)
            AnimUtils.animateShow(viewBinding.settingsContainer)
            if (viewBinding.micBtn.tag == 55) AnimUtils.animateShow(viewBinding.micBtn)
            val updatedFeatures = ButtonAction.getUpdatedFeatures()
            // On leaving edit mode the indicator returns only if an updated feature is among this
            // bar's features. The features!! below relies on this isNullOrEmpty check.
            if (updatedFeatures.isNotEmpty() && !features.isNullOrEmpty()) {
                val fits = updatedFeatures.any { features!!.contains(it) }
                if (fits) AnimUtils.animateShow(viewBinding.titlesRedDotIndicator)
            }
        }
    }

    fun setFeature(feature: RemoteTab) {
        val viewBinding = binding
        // Sets the title from the feature's string resource, which populate later compares against
        // row titles.
        viewBinding.titleTV.setText(feature.titleNameRes)
    }

    fun setMicContainerViewBy(adapter: ItemListSource) {
        val viewBinding = binding
        // After this call, setEditMode(false) does not bring the mic back, since its tag is no
        // longer 55.
        AnimUtils.animateHide(viewBinding.micBtn)
        // tag 56 keeps the mic button out of the edit mode toggling
        viewBinding.micBtn.tag = 56
    }

}
