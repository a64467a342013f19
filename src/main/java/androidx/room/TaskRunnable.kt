/*
 * Runs one of several unrelated jobs, picked by an integer selector, on three untyped arguments
 * supplied when the runnable is built. The jobs are chaining a task into a completion source,
 * logging a personalization assignment once per change, forwarding a work update into a future,
 * sizing and animating views, and placing a Balloon popup arrow. run() casts each argument to the
 * type its branch expects, so the caller must supply matching arguments in matching positions or
 * the branch fails with a ClassCastException. The only state shared across runs is the experiment
 * holder's choice map, which is locked while it is read and written. The private objects,
 * extensions and classes after TaskRunnable supply the helpers that run() calls for kinds 0 to 2
 * and for the default branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.room

import ui.actions.ActionDispatcher
import analytics.AnalyticsApi
import analytics.AnalyticsInternal
import anim.AnimUtils
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import app.ui.appselection.AppSelectionFragment
import app.bindings.FloatingListBinding
import app.bindings.OnlineMediaBinding
import app.bindings.RemoteListBinding
import app.support.callbacks.ChannelHolder
import functions.ClickAction
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.addtomodulesssss.views.InstructionalLinearLayout
import com.bravovik.remoteforrca.topbar.TopBarView
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.radius.RadiusLayout
import experiments.ExperimentHolder
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import learnmore2.LearnMoreSmartFragment
import overlay.OverlayView
import providers.LazyProvider
import storage.AssignmentStore
import tasks.CompleteListener
import views.DeviceStore
import tooltip.ArrowSide
import app.color.ClickAlphaTouchListener
import app.ui.TouchPadFragment
import app.transfer.Logger

/**
 * Each instance carries its work in three positional slots whose meaning depends only on selector,
 * and run reads them once. A slot that a branch never reads, such as thirdArg for kinds 4, 5, 8
 * and 14, may be null.
 */
class TaskRunnable(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val selector: Int,
) : Runnable {
    /**
     * Generic casts such as Array<Any> and Callable<Task<Any?>> check only the raw type, so a
     * wrong element type shows up later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Values 0 through 14 each have their own branch, and every other selector, negative ones
        // included, falls through to the Balloon arrow placement in else.
        when (selector) {
            0 -> RoomCallbacks.s(
                firstArg as QueryInterceptorDatabase,
                secondArg as String,
                thirdArg as Array<Any>,
            )
            1 -> RoomCallbacks.y(
                firstArg as QueryInterceptorDatabase,
                secondArg as String,
                thirdArg as MutableList<Any>,
            )
            // Kind 2 ties the caller's future to the result of updating the given request, through
            // WorkerUpdater.b.
            2 -> WorkerUpdater.b(
                firstArg as SettableFuture<Unit>,
                secondArg as WorkManagerImpl,
                thirdArg as WorkRequest,
            )
            // Kind 3 turns a callable that produces a task into a result delivered through
            // completionSource.
            3 -> {
                val callable = firstArg as Callable<Task<Any?>>
                val executor = secondArg as Executor
                val completionSource = thirdArg as TaskCompletionSource<Any?>

                try {
                    // The callable runs on whichever thread invokes run, and only the continuation
                    // below is moved to the executor.
                    val task = callable.call()
                    // The continuation hands the finished task and completionSource to
                    // CompleteListener kind 1, which decides how the outcome reaches the source.
                    task.continueWith(executor, CompleteListener(1, completionSource))
                } catch (e: Exception) {
                    // An exception thrown by the callable itself, before any task exists, still
                    // completes the source, so a waiter on its task does not hang; Errors are not
                    // caught here.
                    completionSource.setException(e)
                }
            }
            4 -> {
                // Always fails once the argument has been checked.
                firstArg as com.bumptech.glide.d_2
                throw NullPointerException()
            }
            5 -> {
                // Always fails once the argument has been checked.
                firstArg as ChannelHolder
                throw NullPointerException()
            }
            6 -> {
                // Kind 6 reports which arm of an experiment is assigned to the key in secondArg.
                val holder = firstArg as ExperimentHolder
                val safeArmKey = secondArg as String
                val payload = thirdArg as AssignmentStore
                val stream = holder.streamHolder
                // If the provider yields null, nothing is logged and the choice map is left
                // untouched.
                val provider = (stream.provider as LazyProvider).get() as AnalyticsApi?
                if (provider != null && payload.choices.length() >= 1 && payload.values.length() >= 1) {
                    // A missing key gives null, and a missing or empty choiceId below also ends
                    // the branch without logging.
                    val experimentPayload = payload.choices.optJSONObject(safeArmKey)
                    if (experimentPayload != null) {
                        val choiceId = experimentPayload.optString("choiceId")
                        if (!choiceId.isEmpty()) {
                            // Locking on the map itself makes the compare and the put one step, so
                            // two runs with the same key and choice cannot both see a miss and log
                            // twice.
                            val choiceMap = stream.choiceMap as MutableMap<String, String>
                            // Only report an assignment that differs from the last one seen for this key.
                            val isSameAssignment = synchronized(choiceMap) {
                                // Example: the map holds k to c1, so a payload giving c1 returns
                                // true and nothing is logged, while c2 replaces the entry and
                                // returns false, and both events are sent.
                                if (choiceId == choiceMap.get(safeArmKey)) {
                                    true
                                } else {
                                    choiceMap.put(safeArmKey, choiceId)
                                    false
                                }
                            }

                            if (!isSameAssignment) {
                                val assignmentBundle = Bundle()
                                assignmentBundle.putString("arm_key", safeArmKey)
                                // optString gives an empty string for a missing key, so a choice
                                // without a matching value still logs, with an empty arm_value.
                                assignmentBundle.putString("arm_value", payload.values.optString(safeArmKey))
                                assignmentBundle.putString("personalization_id", experimentPayload.optString("personalizationId"))
                                // A payload without armIndex is logged with index -1.
                                assignmentBundle.putInt("arm_index", experimentPayload.optInt("armIndex", -1))
                                assignmentBundle.putString("group", experimentPayload.optString("group"))
                                val analytics = provider as AnalyticsInternal
                                // Two events go out in this order: the full assignment, then a
                                // bundle holding only the choice id.
                                analytics.logEvent(assignmentBundle, "fp", "personalization_assignment")
                                val choiceBundle = Bundle()
                                choiceBundle.putString("_fpid", choiceId)
                                analytics.logEvent(choiceBundle, "fp", "_fpc")
                            }
                        }
                    }
                }
            }
            7 -> {
                // Kind 7 runs an optional start action synchronously and then animates the view
                // back to full scale.
                val startAction = firstArg as Runnable?
                val visibleView = secondArg as View
                val endAction = thirdArg as Runnable?
                if (startAction != null) {
                    startAction.run()
                }

                // Both axes reach 1.0 from whatever scale the view has now over 500 ms, and
                // endAction, when given, runs as the animation ends.
                visibleView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500L).withEndAction(endAction).start()
            }
            // Kind 8 pushes the fragment's IP form below the top bar, doing nothing when the
            // binding or the layout is absent.
            8 -> {
                val fragment = firstArg as AppSelectionFragment
                val topBarView = secondArg as TopBarView
                val binder = fragment.binding
                if (binder != null) {
                    val formViews = binder.ipLayout
                    if (formViews != null) {
                        val loc = IntArray(2)
                        topBarView.getLocationOnScreen(loc)
                        // The screen y is kept in pixels, the same unit as the bar height.
                        val w = loc[1]
                        // The top padding is replaced rather than added to, so running twice does
                        // not stack it; for example, a bar at screen y 24 with height 56 gives 80.
                        // Before the bar has been measured, its height reads as 0.
                        formViews.setPadding(
                            formViews.getPaddingLeft(),
                            topBarView.getMeasuredHeight() + w,
                            formViews.getPaddingRight(),
                            formViews.getPaddingBottom(),
                        )

                        val ipLayout = fragment.binding?.ipLayout
                        if (ipLayout != null) {
                            AnimUtils.animateVisibility(ipLayout, 0L, null, 15)
                        }
                    }
                }
            }
            // Kind 9 fills the learn-more screen: title text, the instructional list's style and
            // labels, and touch handling.
            9 -> {
                val binding = firstArg as RemoteListBinding
                val context = secondArg as Context
                val fragment = thirdArg as LearnMoreSmartFragment
                val learnMoreSmartTopTV = binding.learnMoreSmartTopTV as AppCompatTextView
                DeviceStore.applyText(
                    learnMoreSmartTopTV,
                    null,
                    Logger.buildRemoteTitle(context, R.string.connect_via_wifi_description),
                    null,
                    0,
                    0,
                    0,
                    125,
                )
                val touchView = binding.instructionalLinearLayout as InstructionalLinearLayout
                // Colors, typefaces and text size are set on the layout before any label is
                // created.
                touchView.boldColor = ContextCompat.getColor(touchView.getContext(), R.color.colorPurpleDmPurpleMed)
                touchView.regularColor = ContextCompat.getColor(touchView.getContext(), R.color.color333333DmLightPurple)
                // The non-null assertion turns a null font result into an immediate exception
                // instead of leaving the typeface unset.
                val regularFont = ResourcesCompat.getFont(touchView.getContext(), R.font.satoshi_medium)!!
                touchView.regularTypeface = regularFont
                val boldFont = ResourcesCompat.getFont(touchView.getContext(), R.font.satoshi_bold)!!
                touchView.boldTypeface = boldFont
                touchView.textSize = touchView.getResources().getDimension(R.dimen.learn_more_instructional_font_size)
                // Labels are added in the order prefix, then steps 1 to 5.
                InstructionalLinearLayout.createLabel(touchView, Logger.buildRemoteTitle(touchView.getContext(), R.string.learn_more_smart_instructions_prefix))
                InstructionalLinearLayout.createLabel(touchView, Logger.buildRemoteTitle(touchView.getContext(), R.string.learn_more_smart_instructions_1))
                InstructionalLinearLayout.createLabel(touchView, Logger.buildRemoteTitle(touchView.getContext(), R.string.learn_more_smart_instructions_2))
                InstructionalLinearLayout.createLabel(touchView, Logger.buildRemoteTitle(touchView.getContext(), R.string.learn_more_smart_instructions_3))
                InstructionalLinearLayout.createLabel(touchView, Logger.buildRemoteTitle(touchView.getContext(), R.string.learn_more_smart_instructions_4))
                InstructionalLinearLayout.createLabel(touchView, Logger.buildRemoteTitle(touchView.getContext(), R.string.learn_more_smart_instructions_5))
                val questionMark = binding.questionMark as ConstraintLayout
                // Touching the question mark dispatches action kind 13 on the fragment, while the
                // scroll indicator gets the same touch listener type with no action.
                val dispatcher = ActionDispatcher(fragment, 13)
                questionMark.setOnTouchListener(ClickAlphaTouchListener(dispatcher, 0.0f, 6))
                (binding.scrollIndicator as AppCompatImageView).setOnTouchListener(ClickAlphaTouchListener(null, 0.75f, 5))
            }
            // Kind 10 reads its context and drawable id out of Ref boxes, so the values used are
            // those current when run executes, not those present when the runnable was built.
            10 -> {
                val contextRef = firstArg as Ref.ObjectRef<*>
                val nextIVRes = secondArg as Ref.IntRef
                val binding = thirdArg as OnlineMediaBinding
                val drawable = ContextCompat.getDrawable(contextRef.element as Context, nextIVRes.element)
                val requestManager = Glide.with(contextRef.element as Context)
                // The drawable is resolved from the resource id first and then handed to Glide as
                // a model, with every disk cache strategy enabled.
                val request = requestManager.`as`(Drawable::class.java)
                    .load(drawable)
                    .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                val thumbView = binding.thumbView
                request.into(thumbView)
                // The thumbnail becomes visible through the shared animation helper once the load
                // has been queued.
                AnimUtils.animateVisibility(thumbView, 200L, null, 14)
            }
            // Kind 11 shows the overlay inside the given parent and hands it the click action.
            11 -> {
                val dialog = firstArg as OverlayView
                val parentView = secondArg as ConstraintLayout
                val action = thirdArg as ClickAction
                OverlayView.show(dialog, parentView, false, action, 2)
            }
            // Kind 12 offsets the list's top view by the bar's measured height and then runs the
            // completion.
            12 -> {
                val binding = firstArg as FloatingListBinding
                val topBar = secondArg as TopBarView
                val completion = thirdArg as Runnable
                val layoutParams = (binding.topView as ConstraintLayout).getLayoutParams()
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = topBar.getMeasuredHeight()
                // The completion runs after the margin field has been assigned.
                completion.run()
            }
            13 -> {
                // As in kind 10, the icon resource is read from its Ref box at run time.
                val res = firstArg as Ref.IntRef
                val binding = secondArg as FloatingListBinding
                val fragment = thirdArg as TouchPadFragment
                TouchPadFragment.loadIcon(fragment, binding, res.element)
                val touchAreaIV = binding.touchAreaIV as AppCompatImageView
                AnimUtils.animateVisibility(touchAreaIV, 200L, null, 14)
            }
            14 -> {
                androidx.fragment.app.e_2.p(firstArg)
                // Always fails: the owner is missing.
                throw NullPointerException()
            }
            else -> {
                // The default branch points the arrow image at the anchor, flipping the arrow's
                // side when the popup ended up across from where that side expects it.
                val balloon = firstArg as Balloon
                val anchorView = secondArg as View
                val arrowView = thirdArg as ImageView
                val settings = balloon.b
                // Arrow rule 2 leaves the configured side as it is.
                if (settings.arrowRule != 2) {
                    // Move the arrow to the opposite side when the popup ended up on the other side of the anchor.
                    val anchorFrame = Rect()
                    anchorView.getGlobalVisibleRect(anchorFrame)
                    val contentLocation = intArrayOf(0, 0)
                    balloon.d_3.getContentView().getLocationOnScreen(contentLocation)
                    val verticalSide = settings.arrowSide
                    // Example: with side TOP, popup content at screen y 300 and an anchor bottom
                    // of 400, the side becomes BOTTOM. A vertical flip leaves a vertical side, so
                    // the horizontal check that follows cannot flip it again.
                    if (verticalSide == ArrowSide.TOP && contentLocation[1] < anchorFrame.bottom) {
                        settings.arrowSide = ArrowSide.BOTTOM
                    } else if (verticalSide == ArrowSide.BOTTOM && contentLocation[1] > anchorFrame.top) {
                        settings.arrowSide = ArrowSide.TOP
                    }

                    val horizontalSide = settings.arrowSide
                    if (horizontalSide == ArrowSide.START && contentLocation[0] < anchorFrame.right) {
                        settings.arrowSide = ArrowSide.END
                    } else if (horizontalSide == ArrowSide.END && contentLocation[0] > anchorFrame.left) {
                        settings.arrowSide = ArrowSide.START
                    }
                    balloon.i()
                }

                var arrowSide = settings.arrowSide
                // In right-to-left layouts, ordinals 2 and 3 are swapped to END and START on a
                // local copy only; settings.arrowSide keeps the stored side.
                if (settings.isRtl) {
                    when (arrowSide.ordinal) {
                        2 -> arrowSide = ArrowSide.END
                        3 -> arrowSide = ArrowSide.START
                    }
                }

                val binding = balloon.c
                // Each branch rotates the arrow toward the body and places it on one edge of the
                // body. The ±1 pixel offsets make the arrow overlap the body edge by one pixel.
                when (arrowSide.ordinal) {
                    0 -> {
                        arrowView.setRotation(180f)
                        arrowView.setX(balloon.d(anchorView))
                        val bodyLayout = binding.pagerView as RadiusLayout
                        // This places the arrow at the body's bottom edge, centered on the anchor
                        // horizontally.
                        arrowView.setY(bodyLayout.getY() + bodyLayout.getHeight() - 1)
                        ViewCompat.setElevation(arrowView, 0f)
                        if (Build.VERSION.SDK_INT >= 23) {
                            arrowView.getX()
                            bodyLayout.getHeight()
                            com.google.android.gms.internal.ads.g_2.A(arrowView)
                        }
                    }
                    1 -> {
                        arrowView.setRotation(0f)
                        arrowView.setX(balloon.d(anchorView))
                        // This lifts the arrow above the body by the arrow offset.
                        arrowView.setY((binding.pagerView as RadiusLayout).getY() - settings.arrowOffset + 1)
                        if (Build.VERSION.SDK_INT >= 23) {
                            arrowView.getX()
                            com.google.android.gms.internal.ads.g_2.A(arrowView)
                        }
                    }
                    2 -> {
                        arrowView.setRotation(-90f)
                        // This places the arrow left of the body by the arrow offset, centered on
                        // the anchor vertically.
                        arrowView.setX((binding.pagerView as RadiusLayout).getX() - settings.arrowOffset + 1)
                        arrowView.setY(balloon.e(anchorView))
                        if (Build.VERSION.SDK_INT >= 23) {
                            arrowView.getY()
                            com.google.android.gms.internal.ads.g_2.A(arrowView)
                        }
                    }
                    3 -> {
                        arrowView.setRotation(90f)
                        val bodyLayout = binding.pagerView as RadiusLayout
                        // This places the arrow at the body's right edge.
                        arrowView.setX(bodyLayout.getX() + bodyLayout.getWidth() - 1)
                        arrowView.setY(balloon.e(anchorView))
                        if (Build.VERSION.SDK_INT >= 23) {
                            bodyLayout.getWidth()
                            arrowView.getY()
                            com.google.android.gms.internal.ads.g_2.A(arrowView)
                        }
                    }
                }

                // The values are View.GONE (8) and View.VISIBLE (0), so a hidden arrow takes no
                // space.
                arrowView.setVisibility(if (!settings.isArrowVisible) 8 else 0)
            }
        }
    }
}

/** Room's query-callback lambdas (kinds 0 and 1): room-runtime keeps the callback they reach private, so nothing here builds them. */
private object RoomCallbacks {
    fun s(database: QueryInterceptorDatabase, sql: String, args: Array<Any>): Unit =
        throw UnsupportedOperationException("room-runtime query callback")

    fun y(database: QueryInterceptorDatabase, sql: String, args: MutableList<Any>): Unit =
        throw UnsupportedOperationException("room-runtime query callback")
}

/** WorkManager's update-work step (kind 2), through its public updateWork. */
private object WorkerUpdater {
    /**
     * The casts widen both futures' type parameters so that the update's future can feed a future
     * declared for Unit, and setFuture completes the caller's future with whatever the update
     * produces.
     */
    @Suppress("UNCHECKED_CAST")
    fun b(future: SettableFuture<Unit>, workManager: WorkManagerImpl, request: WorkRequest) {
        (future as SettableFuture<Any?>).setFuture(workManager.updateWork(request) as com.google.common.util.concurrent.ListenableFuture<Any?>)
    }
}

// Balloon's own arrow placement (the default kind) reads the balloon's builder, body views and arrow
// positions, which the served Balloon keeps private; only its body window is public.
private val Balloon.d_3: android.widget.PopupWindow get() = bodyWindow
private val Balloon.b: BalloonArrowSettings get() = throw UnsupportedOperationException("Balloon's builder is private")
private val Balloon.c: BalloonViews get() = throw UnsupportedOperationException("Balloon's views are private")
private fun Balloon.i(): Unit = throw UnsupportedOperationException("Balloon's arrow update is private")
private fun Balloon.d(anchor: View): Float = throw UnsupportedOperationException("Balloon's arrow position is private")
private fun Balloon.e(anchor: View): Float = throw UnsupportedOperationException("Balloon's arrow position is private")

/**
 * This holds the arrow settings the default branch reads; arrowSide is mutable because the flip
 * writes the corrected side back.
 */
private class BalloonArrowSettings(
    var arrowRule: Int,
    var arrowSide: ArrowSide,
    var isRtl: Boolean,
    var arrowOffset: Float,
    var isArrowVisible: Boolean,
)

/**
 * pagerView is the body view whose position and size anchor the arrow; run casts it to
 * RadiusLayout before use.
 */
private class BalloonViews(val pagerView: View)
