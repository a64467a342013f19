package androidx.room

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.bindings.FloatingListBinding
import app.bindings.RemoteListBinding
import app.color.ClickAlphaTouchListener
import app.transfer.Logger
import app.ui.TouchPadFragment
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.addtomodulesssss.views.InstructionalLinearLayout
import com.bravovik.remoteforrca.topbar.TopBarView
import kotlin.jvm.internal.Ref
import learnmore2.LearnMoreSmartFragment
import ui.actions.ActionDispatcher

/**
 * INTERIM stand-in for androidx/room/TaskRunnable.kt (its callers write e_2) while that file is left
 * out; whoever brings it in deletes this file and makes e_2 its name. Only the touch pad's kinds are
 * here, as in that file: 12 puts the content under the top bar, then runs the completion; 13 shows the
 * touch area's picture; 9 (settings) fills the smart-TV learn-more page's text (its "?" and scroll
 * indicator only where the layout has them).
 */
class e_2(private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            12 -> {
                val binding = firstArg as FloatingListBinding
                val topBar = secondArg as TopBarView
                val completion = thirdArg as Runnable
                (binding.topView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topBar.measuredHeight
                completion.run()
            }
            13 -> {
                val res = firstArg as Ref.IntRef
                val binding = secondArg as FloatingListBinding
                val fragment = thirdArg as TouchPadFragment
                TouchPadFragment.loadIcon(fragment, binding, res.element)
                anim.AnimUtils.fadeIn(binding.touchAreaIV as AppCompatImageView, 200L, null, 14)
            }
            9 -> {
                val binding = firstArg as RemoteListBinding
                val context = secondArg as Context
                val fragment = thirdArg as LearnMoreSmartFragment
                views.DeviceStore.applyText(binding.learnMoreSmartTopTV as AppCompatTextView, null,
                    Logger.buildRemoteTitle(context, R.string.connect_via_wifi_description), null, 0, 0, 0, 125)
                val touchView = binding.instructionalLinearLayout as InstructionalLinearLayout
                touchView.boldColor = ContextCompat.getColor(touchView.context, R.color.colorPurpleDmPurpleMed)
                touchView.regularColor = ContextCompat.getColor(touchView.context, R.color.color333333DmLightPurple)
                touchView.regularTypeface = ResourcesCompat.getFont(touchView.context, R.font.satoshi_medium)!!
                touchView.boldTypeface = ResourcesCompat.getFont(touchView.context, R.font.satoshi_bold)!!
                touchView.textSize = touchView.resources.getDimension(R.dimen.learn_more_instructional_font_size)
                for (res in intArrayOf(R.string.learn_more_smart_instructions_prefix, R.string.learn_more_smart_instructions_1,
                    R.string.learn_more_smart_instructions_2, R.string.learn_more_smart_instructions_3,
                    R.string.learn_more_smart_instructions_4, R.string.learn_more_smart_instructions_5)) {
                    InstructionalLinearLayout.createLabel(touchView, Logger.buildRemoteTitle(touchView.context, res))
                }
                (binding.questionMark as ConstraintLayout?)?.setOnTouchListener(ClickAlphaTouchListener(ActionDispatcher(fragment, 13), 0.0f, 6))
                (binding.scrollIndicator as AppCompatImageView?)?.setOnTouchListener(ClickAlphaTouchListener(null, 0.75f, 5))
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
