package app.dispatch

import ads.BannerAds
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import actions.ButtonAction as FeatureBadges
import overlay.OverlayView as BindingView
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.storage.t_2
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.instructionsnew.InstructionsActivityNew
import com.bravovik.remoteforrca.learnmore.LearnMoreActivityNew
import com.bravovik.remoteforrca.onlinecontainer.features.touchpad.TouchPadSurfaceView
import com.bravovik.remoteforrca.remoteselect.RemoteSelectActivity
import com.bravovik.remoteforrca.search.SearchActivityNew
import com.bravovik.remoteforrca.topbar.TopBarView
import com.bravovik.remoteforrca.topstrip.top.TopStripView
import kotlin.Pair as ValuePair
import kotlinx.coroutines.Dispatchers
import touchsupport.TouchPadConnection as ConnectionBase
import app.bindings.BottomChoiceBinding as ContainerBinding
import app.bindings.SmartBinding as InputViewBinding
import databinding.LayoutBinding
import databinding.ListBinding
import app.bindings.OnlineMediaBinding as PadBinding
import databinding.PanelBinding
import app.bindings.FloatingListBinding as TouchPadBinding
import display.DisplayInfo
import display.DisplayUtils
import app.remote3.OnlineMediaFragment as DpadView
import firestore.remote.ThrottledExecutor as BoundedExecutor
import firestore.remote.DrainingExecutor as GatedExecutor
import app.remote.RemoteTab as Feature
import floatingrecycleview.FloatingRecycleViewListAdapterNew
import helpers.ArrayHelpers
import ui.actions.ActionDispatcher
import ui.actions.QuickInputDialog as InputView
import java.util.Date
import java.util.concurrent.Callable
import lifecycle.ListenerCleanup
import lists.ListScreen
import network.ReachabilityMonitor
import panel.PanelFragment
import app.prefs.PrefsStore as SharedPrefsStore
import trackpreview.TrackPreviewView as PreviewView
import app.progress.PlayerController as PreviewHost
import app.remote4.RemoteSession as RemoteChildFragment
import app.navigation.AdActivity as RemoteContainerActivity
import app.remote2.RemoteLayoutAction as RemoteImageCallback
import app.remote2.RemoteControlFragment as RemoteLayoutFragment
import scheduling.TaskScheduler
import app.transfer.StringHelper as Strings
import app.adapter.DeviceListOwner as TitleEditController
import app.strip.TitleHolder as TitleEditView
import app.color.ClickAlphaTouchListener as PressTouchListener
import app.ui.TouchPadFragment
import touchpad.TouchPadSetup
import touchsupport.TouchPadConnection
import reddot.RedDotFeatures as FeatureUpdates
import anim.AnimUtils as ViewExtensions

/**
 * Runs one of several small UI and task actions, chosen by [kind],
 * on the given [target] with the given [argument].
 */
@Suppress("ktlint")
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Each branch casts target and argument to the types that kind expects, so a pairing that does
     * not match throws ClassCastException before any work is done; the runnable holds no state of
     * its own beyond the three constructor values.
     */
    override fun run() {
        when (kind) {
            1 -> {
                val local0 = target as ReachabilityMonitor
                val local1 = argument as ReachabilityStatus
                if (local1.equals(ReachabilityStatus.REACHABLE)) {
                    throw NullPointerException()
                }
                if (local1.equals(ReachabilityStatus.UNREACHABLE)) {
                    throw NullPointerException()
                }
            }

            // Bridges a Callable into a task: a normal return completes the TaskCompletionSource
            // with that value, while a thrown exception is first set on the source, so waiting
            // listeners see the failure, and is then rethrown wrapped on the running thread.
            2 -> {
                val local0 = target as TaskCompletionSource<Any?>
                val local1 = argument as Callable<Any?>
                try {
                    local0.setResult(local1.call())
                } catch (local2: Exception) {
                    local0.setException(local2)
                    throw RuntimeException(local2)
                }
            }

            // Runs the queued work and then returns one permit to the executor's semaphore, so the
            // next waiting task can only start once this runnable has returned.
            3 -> {
                val local0 = target as GatedExecutor
                val local1 = argument as Runnable
                local1.run()
                local0.semaphore.release()
            }

            // Runs the given work directly on the current thread; the timestamp taken just before
            // is held locally and passed nowhere.
            4 -> {
                val local0 = target as TaskScheduler
                val local1 = argument as Runnable
                val local2 = Date().time
                local1.run()
            }

            // Same pattern as kind 3 for the throttled executor: the slot is released only after
            // the runnable returns, which bounds how many tasks run at once.
            5 -> {
                val local0 = target as BoundedExecutor
                val local1 = argument as Runnable
                local1.run()
                local0.slots.release()
            }

            // Passes the listener to a helper first, then drops it from both collections on the
            // target and from the shared cleanup registry inside one synchronized block, so
            // threads locking the same monitor never see it registered in one place but not the
            // others.
            6 -> {
                val local0 = target as t_2
                val local1 = argument
                com.bumptech.glide.d_2.q(local1)
                synchronized(local0.c.a) {
                    local0.b.remove(local1)
                    local0.a.remove(local1)
                    ListenerCleanup.instance.remove(local1)
                }
            }

            7 -> {
                val local0 = target as BindingView
                // A dismiss without a callback passes null.
                val local1 = argument as Runnable?
                local0.removeFromParent(local1)
            }

            // Schedules a second runnable on the input field with a 200 ms delay, then runs the
            // caller's runnable at once; the caller's work therefore completes before the delayed
            // one reaches the field.
            8 -> {
                val local0 = target as InputView
                val local1 = argument as Runnable
                val local2 = (local0.binding as InputViewBinding).inputET
                local2.postDelayed(
                    androidx.constraintlayout.helper.widget.a_2(
                        local2,
                        26,
                    ),
                    200L,
                )
                local1.run()
            }

            // Copies the panel's layout-param height as it stands, which can be a pixel size or a
            // negative MATCH_PARENT or WRAP_CONTENT constant rather than a measured height.
            9 -> {
                val local0 = target as PanelFragment
                val local1 = argument as PanelBinding
                local0.panelHeight = local1.panel.layoutParams.height
            }

            // Sets the bottom padding of the open dialog's list to the preview's measured height,
            // keeping the other three paddings; if there is no open dialog, binding or list,
            // nothing changes.
            10 -> {
                val local0 = target as PreviewHost
                val local1 = argument as PreviewView
                val local2 = local0.getOpenDialog()
                if (local2 != null) {
                    val local3 = local2.binding as ContainerBinding?
                    if (local3 != null) {
                        val local4 = local3.recyclerView
                        if (local4 != null) {
                            local4.setPadding(
                                local4.paddingLeft,
                                local4.paddingTop,
                                local4.paddingRight,
                                local1.measuredHeight,
                            )
                        }
                    }
                }
            }

            // Requires a FloatingRecycleViewListAdapterNew on the list, otherwise the cast throws;
            // after scrolling to its selected position the screen records that the jump to the
            // selection has happened.
            11 -> {
                val local0 = target as ListBinding
                val local1 = argument as ListScreen
                val local3 = local0.recyclerView
                val local4 = local3.adapter
                local3.scrollToPosition((local4 as FloatingRecycleViewListAdapterNew<*, *>).selectedPosition)
                local1.scrolledToSelection = true
            }

            // Loads a banner into the activity's ad container using the string argument and keeps
            // the returned banner on the activity; kinds 13, 20 and 21 repeat this for other
            // screens.
            12 -> {
                val local0 = target as InstructionsActivityNew
                val local1 = argument as String
                val local3 = local0.binding
                val local4 = local3.adsContainer
                local0.bannerAd = BannerAds.loadBanner(local0, local4, local1, null, 24)
            }

            // Same banner load as kind 12, here for the learn-more screen's ad container.
            13 -> {
                val local0 = target as LearnMoreActivityNew
                val local1 = argument as String
                val local3 = local0.binding
                val local4 = local3.adsContainer
                local0.bannerAd = BannerAds.loadBanner(local0, local4, local1, null, 24)
            }

            // Stores the pad area's midpoint in the view's own coordinates, e.g. a 300 by 200
            // pixel area gives centerX 150 and centerY 100; measured sizes are zero before the
            // first measure pass, so this has to run after layout.
            14 -> {
                val local0 = target as DpadView
                val local1 = argument as PadBinding
                val local2 = local1.padArea.measuredWidth * 0.5
                local0.centerX = local2.toFloat()
                val local3 = local1.padArea.measuredHeight * 0.5
                local0.centerY = local3.toFloat()
            }

            // Fades the view out only when its tag is absent from the pressed tags, so a control
            // that is still held down stays visible.
            15 -> {
                val local0 = target as DpadView
                val local1 = argument as View
                if (!ArrayHelpers.contains(local0.pressedTags, local1.tag)) {
                    ViewExtensions.fadeOut(0, 6, 300L, local1, null)
                }
            }

            // Places the banner above the content using the activity's inset listener and the
            // ads_safe_distance dimension, and stores the result on the activity as the other
            // banner kinds do.
            16 -> {
                val local0 = target as RemoteContainerActivity
                val local1 = argument as String
                val local3 = local0.layoutBinding().adsContainer as FrameLayout
                val local4 = local0.adInsetsListener
                local0.bannerAd = BannerAds.loadBannerAbove(local0, local3, local1, local4, R.dimen.ads_safe_distance)
            }

            // Rebuilds the fragment container's top attachment to suit the child fragment about to
            // be shown.
            17 -> {
                val local0 = target as RemoteContainerActivity
                val local1 = argument as RemoteChildFragment
                val local2 = local0.layoutBinding().fragmentContainerView as FragmentContainerView
                val local3 = local2.parent
                val local4 = local3 as ConstraintLayout
                com.bumptech.glide.f_2.w0(local2)
                val local5 = ConstraintSet()
                // Clones the parent ConstraintLayout's constraints, clears the container's top
                // side (3 is ConstraintSet.TOP) and applies the set back, so the old top anchor is
                // gone before a new one is chosen.
                local5.clone(local4)
                local5.clear(local2.id, 3)
                local5.applyTo(local4)
                // A fragment that extends under the top bar gets a helper call with offset 0; any
                // other fragment is attached via a helper call that is passed the top bar as its
                // anchor view.
                if (local1.extendsUnderTopBar()) {
                    val local6 = local0.layoutBinding().fragmentContainerView as FragmentContainerView
                    com.bumptech.glide.f_2.b0(0, local6)
                } else {
                    val local6 = local0.layoutBinding().fragmentContainerView as FragmentContainerView
                    com.bumptech.glide.f_2.Z(local6, 3, local0.layoutBinding().topBarView as TopBarView, 4, 0)
                }
                (local0.layoutBinding().topBarView as TopBarView).bringToFront()
            }

            // Tells the remote host that the main container has loaded, then passes the root
            // layout to a helper with a null second argument, but only while the fragment's view
            // binding still exists.
            18 -> {
                val local0 = target as RemoteLayoutFragment
                val local1 = argument as LayoutBinding
                ViewExtensions.remoteHost(local0).remoteActivityDidLoaded(local1.mainContainer as RelativeLayout)
                val local2 = local0.viewBinding
                if (local2 != null) {
                    val local3 = local2.rootLayout as ConstraintLayout?
                    if (local3 != null) {
                        com.bumptech.glide.f_2.H(local3, null)
                    }
                }
            }

            // Restores a saved remote layout scaled to this image view, using three stored
            // preference values.
            19 -> {
                val local0 = target as ImageView
                val local1 = argument as RemoteImageCallback
                App.settings
                val local2 = (com.google.android.gms.common.api.internal.a_2.c() as SharedPrefsStore)
                    .getInt("last_used_remote_width", -1)
                val local3 = (com.google.android.gms.common.api.internal.a_2.c() as SharedPrefsStore)
                    .getInt("last_used_remote_height", -1)
                val local4 =
                    if (local2 != -1 && local3 != -1) {
                        ValuePair(
                            local2,
                            local3,
                        )
                    } else {
                        null
                    }
                if (local4 != null) {
                    // Only the width feeds the scale below; the height is converted and discarded.
                    val local6 = (local4.first as Number).toInt()
                    (local4.second as Number).toInt()
                    val local8 = (com.google.android.gms.common.api.internal.a_2.c() as SharedPrefsStore).prefs
                        .getString("last_used_remote_cg", null)
                    var local9: ByteArray? = null
                    if (local8 != null) {
                        // Flag 2 is Base64.NO_WRAP; a malformed stored string makes decode throw
                        // IllegalArgumentException instead of returning null.
                        local9 = Base64.decode(local8, 2)
                    }
                    if (local9 != null) {
                        // Passes the scale from the saved width to the view's current width plus
                        // the decoded bytes, e.g. a 540 pixel view against a saved 1080 gives 0.5;
                        // nothing is called if the bytes are missing.
                        local1.invoke(
                            local0.measuredWidth.toDouble() / local6,
                            local9,
                        )
                    }
                }
            }

            // Same banner load as kind 12, but the banner goes into the screen's main container
            // rather than a dedicated ad container.
            20 -> {
                val local0 = target as RemoteSelectActivity
                val local1 = argument as String
                val local3 = local0.binding
                val local4 = local3.mainContainer as FrameLayout
                local0.bannerAd = BannerAds.loadBanner(local0, local4, local1, null, 24)
            }

            // Same banner load as kind 12, for the search screen.
            21 -> {
                val local0 = target as SearchActivityNew
                val local1 = argument as String
                val local3 = local0.binding
                val local4 = local3.adsContainer
                local0.bannerAd = BannerAds.loadBanner(local0, local4, local1, null, 24)
            }

            // Switches the title holder into edit mode: the edit field starts with the current
            // title text, fades in over 200 ms, edit mode is turned on, and the root stops taking
            // clicks while editing.
            22 -> {
                val local0 = target as TitleEditView
                val local1 = argument as TitleEditController
                val local2 = local0.binding
                local2.titleET.setText(local2.titleTV.text)
                val local3 = local0.binding
                val local4 = local3.titleET
                ViewExtensions.fadeIn(local4, 200L, null, 14)
                TitleEditController.setEditMode(local3, true, true)
                local3.root.isClickable = false
            }

            // Marks this feature's updates as seen and then refreshes the top bar's red dot from
            // whatever features remain unseen.
            23 -> {
                val local0 = target as Feature
                val local1 = argument as TopBarView
                val local2 = FeatureBadges.getUpdatedFeatures()
                // The red-dot count is stored under the feature name plus _last_updates_count;
                // note putInt takes the value first and the key second. Removing the feature from
                // the shared set keeps it from being counted again.
                if (local2.contains(local0)) {
                    val local3 = FeatureUpdates.getRedDotsFor(local0)
                    val local4 = Strings.concat(local0.name, "_last_updates_count")
                    App.settings
                    val local5 = com.google.android.gms.common.api.internal.a_2.c()
                    val local6 = local3.size
                    (local5 as SharedPrefsStore).putInt(local6, local4)
                    local2.remove(local0)
                }
                // With no analytics object the top bar is left untouched, even though the feature
                // was already removed above.
                val local3 = App.analytics
                if (local3 != null) {
                    val local4 = local3.sections
                    // True when any supported feature still has unseen updates
                    var local5 = false
                    if (local4.isNotEmpty()) {
                        val local6 = local4.iterator()
                        while (local6.hasNext()) {
                            if (local2.contains(local6.next() as Feature)) {
                                local5 = true
                                break
                            }
                        }
                    }
                    // An empty set hides the dot and clears the title background; if some set
                    // entries remain but none is among the supported sections, neither branch runs
                    // and the indicator keeps its current state.
                    val local7 = local2.isEmpty()
                    val local8 = local1.binding
                    if (local7) {
                        val local9 = local8.titlesRedDotIndicator
                        ViewExtensions.fadeOut(0, 7, 0L, local9, null)
                        local8.titleInnerContainer.background = null
                    } else if (local5) {
                        val local9 = local8.titlesRedDotIndicator
                        ViewExtensions.fadeIn(local9, 0L, null, 15)
                        local8.titleInnerContainer.setBackgroundResource(R.drawable.feature_select_background)
                    }
                }
            }

            // Positions the title red dot at the trailing edge of the title container, then runs
            // the optional callback.
            24 -> {
                val local0 = target as TopBarView
                val local1 = argument as Runnable?
                val local2 = local0.binding
                val local3 = local2.titleInnerContainer
                val local4 = IntArray(2)
                local3.getLocationOnScreen(local4)
                // layoutDirection 1 is View.LAYOUT_DIRECTION_RTL: there the edge is measured from
                // the right side of the screen to the container's left x, while in LTR it is the
                // container's right x.
                val floatingView =
                    if (local3.layoutDirection == 1) {
                        DisplayInfo.metrics
                        DisplayUtils.screenWidth() - local4[0]
                    } else {
                        local4[0] + local3.width
                    }
                val local6 = local2.titlesRedDotIndicator.layoutParams as ViewGroup.MarginLayoutParams
                val local7 = local2.contentContainer
                val local8 = local7.layoutParams
                // Subtracts the content container's start margin, or 0 when it has no margin
                // params, and a further 12 pixels; e.g. LTR x 100, width 200, start margin 16
                // gives 300 - 16 - 12 = 272.
                local6.marginStart =
                    floatingView -
                    (
                        if (local8 is ViewGroup.MarginLayoutParams) {
                            MarginLayoutParamsCompat.getMarginStart(local8)
                        } else {
                            0
                        }
                    ) -
                    12
                // Assigning the layout params back is what requests a new layout, so the changed
                // margin takes effect.
                local2.titlesRedDotIndicator.layoutParams = local6
                local1?.run()
            }

            // Removes the view from the parent; a view that is not a child of this group is
            // ignored by ViewGroup.
            25 -> {
                val local0 = target as ViewGroup
                val local1 = argument as View
                local0.removeView(local1)
            }

            // Adds a square removal target, sized from the parent's measured width, that closes
            // the strip through the strip's own touch listener.
            26 -> {
                val local0 = target as ViewGroup
                val local1 = argument as TopStripView
                // The target side is 36 percent of the parent width and the icon 80 percent of
                // that, e.g. a 1000 pixel parent gives a 360 pixel square holding a 288 pixel
                // image; a parent not yet measured yields zero sizes.
                val local2 = (local0.measuredWidth * 0.36).toInt()
                val local3 = ConstraintLayout(local1.context)
                // Tagged 55 so the added container can later be found by tag within the parent.
                local3.tag = 55
                local3.layoutParams = ConstraintLayout.LayoutParams(local2, local2)
                local0.addView(local3)
                com.bumptech.glide.f_2.b0(0, local3)
                com.bumptech.glide.f_2.a0(local3)
                local3.setOnTouchListener(local1.closeTouchListener)
                val local4 = AppCompatImageView(local1.context)
                val local5 = (local2 * 0.8).toInt()
                local4.layoutParams = ConstraintLayout.LayoutParams(local5, local5)
                Glide
                    .with(local1.context)
                    .load(R.drawable.top_strip_remove)
                    .into(local4)
                local3.addView(local4)
                com.bumptech.glide.f_2.l(local4)
                com.bumptech.glide.f_2.m(local4, 0, 3)
            }

            // Wires the touch pad: action label presses go to an ActionDispatcher bound to this
            // fragment, and gestures and surface events report back to the fragment.
            27 -> {
                val local0 = target as TouchPadFragment
                val local1 = argument as TouchPadBinding
                (local1.actionTV as AppCompatTextView).setOnTouchListener(
                    PressTouchListener(
                        ActionDispatcher(
                            local0,
                            23,
                        ),
                        0f,
                        6,
                    ),
                )
                val local2 = local0.context
                // Without a context, gesture wiring and session setup are skipped, but the surface
                // callback and fade-in below still run.
                if (local2 != null) {
                    local0.gestureHandler.callback = local0
                    val local3 = App.analytics
                    // Setup runs only when the app's analytics object is a TouchPadConnection with
                    // a live touch session; it is launched on Dispatchers.IO in the fragment's
                    // lifecycle scope, so it is cancelled when that lifecycle ends.
                    val local4 = local3 as? TouchPadConnection
                    if (local4 != null) {
                        val local5 = (local4 as ConnectionBase).touchSession
                        if (local5 != null) {
                            ViewExtensions.launchIn(
                                local0.lifecycleScope,
                                Dispatchers.IO,
                                TouchPadSetup(local0, local2, local5, local1, null),
                                2,
                            )
                        }
                    }
                }
                val local6 = local0.binding
                val local7 = local6?.touchPadView as TouchPadSurfaceView?
                if (local7 != null) {
                    local7.callback = local0
                }
                val local8 = local1.contentContainer as ConstraintLayout
                ViewExtensions.fadeIn(local8, 0L, null, 15)
            }

            else -> {
                // Any kind outside 1 to 27 passes the target to a helper and then ends in a
                // NullPointerException.
                androidx.fragment.app.e_2.p(target)
                throw NullPointerException()
            }
        }
    }
}
