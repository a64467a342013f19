/*
 * A dialog view with a choice list and a status area. createBinding inflates the layout into the
 * view, and initViews wires the drag handle and the close and back buttons. On show, the view
 * attaches to a ConstraintLayout parent and then runs its appear animation. Callers fill the list
 * through setupAdapter and update the status through showStatus.
 */
package ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import anim.AnimUtils
import app.bindings.BottomChoiceBinding
import app.sheet.BottomDialogView
import com.bumptech.glide.f_2
import com.bravovik.remoteforrca.R
import overlay.OverlayView
import ui.base.DragCallback

/**
 * A bottom dialog that shows a list of choices in a RecyclerView, together with a status area.
 * */
class Completion (context: Context) : BottomDialogView(context), DragCallback {

    var callback: RecycleViewCallbackType? = null

    /** Hears the dialog's two buttons (ui.ClickHandler). */
    @JvmField
    var listener: ActionListener? = null

    /**
     * Dimension resource id for the appear height; animateShow uses 550 when this is null.
     */
    @JvmField
    var initialHeight: Int? = null

    fun setInitialHeight(@DimenRes height: Int) {
        initialHeight = height
    }

    /**
     * fontSize and fontColor are resource ids, not raw values, and are resolved inside the block
     * passed to AnimUtils.animate.
     */
    fun showStatus(fontSize: Int, fontColor: Int, text: String, isLoadingTextVisible: Boolean) {
        val statusTv = (binding as BottomChoiceBinding).statusTv
        AnimUtils.animate(0, 4, 200L, statusTv) {
            val statusBinding = binding as BottomChoiceBinding
            statusBinding.statusTv.text = text
            // getDimension returns pixels, so the unit has to be COMPLEX_UNIT_PX.
            statusBinding.statusTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(fontSize))
            statusBinding.statusTv.setTextColor(ContextCompat.getColor(context, fontColor))
            // GONE takes the progress bar out of the layout instead of just hiding it.
            statusBinding.statusPb.visibility = if (isLoadingTextVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Does nothing unless the parent is a ConstraintLayout.
     */
    override fun attachToParent() {
        (parent as? ConstraintLayout ?: return).let { parent ->
            setBackgroundResource(R.drawable.bottom_dialog_background)
            f_2.Z(this, 4, parent, 4, 0)
            f_2.a0(this)
            f_2.Z(this, 6, this.parent as View, 6, 0)
        }
    }

    /** Dismisses with the slide-down animation or, with false, at once. */
    fun dismiss(useDefaultAnimation: Boolean) = OverlayView.dismiss(this, useDefaultAnimation, null, 2)

    /**
     * Uses the base no-argument dismiss rather than dismiss(Boolean).
     */
    fun close() = dismiss()

    override fun setupViews() = initViews()

    /**
     * Attaching must come first, because attachToParent needs the parent to be set up.
     */
    override fun show(onCompletion: Runnable?) {
        attachToParent()
        animateShow(onCompletion)
    }

    override fun getDraggableParent(): ConstraintLayout? {
        return this
    }

    /**
     * A drag reset dismisses at once, without the slide-down.
     */
    override fun resetDrag() {
        dismiss(useDefaultAnimation = false)
    }

    override fun initViews() {
        tag = "BottomCustomChoiceListDialogView"
        (binding as BottomChoiceBinding).dragHandleContainer.callback = this
        (binding as BottomChoiceBinding).closeTv.setOnClickListener { dismiss() }
        (binding as BottomChoiceBinding).backIv.setOnClickListener { dismiss() }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Sets the adapter of the choice list and gives it a vertical linear layout manager.
         *
         * @param dialog The dialog to set up.
         * @param adapter The adapter to use for the list of choices.
         */
        @JvmStatic
        fun setupAdapter(dialog: Completion, adapter: RecyclerView.Adapter<*>) {
            val layoutManager = LinearLayoutManager(dialog.context)
            (dialog.binding as BottomChoiceBinding).itemsRv.adapter = adapter
            (dialog.binding as BottomChoiceBinding).itemsRv.layoutManager = layoutManager
        }


    }

    /**
     * The height is the pixel size of initialHeight when it is set, otherwise 550.
     */
    override fun animateShow(onAppearAnimationEnded: Runnable?) {
        f_2.e(
            (initialHeight?.let { resources.getDimensionPixelSize(initialHeight!!) }) ?: 550,
            350,
            this
        ) {
            // A null runnable is skipped.
            onAppearAnimationEnded?.run()
        }
    }

    /**
     * View.inflate attaches the layout to this view and returns this view, which is then bound.
     */
    override fun createBinding(): ViewBinding {
        return BottomChoiceBinding.bind(android.view.View.inflate(context, R.layout.dialog_bottom_custom_choice_list, this))
    }
}
