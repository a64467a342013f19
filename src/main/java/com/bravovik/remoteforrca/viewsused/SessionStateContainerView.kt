/*
 * A container with two radio options for the connection mode plus a learn-more area. Outside the
 * layout editor, the first option stands for IR when supported and for INPUT otherwise, and the
 * second for SMART. Each option's tag holds its ConnectionMode, and the checked option mirrors
 * ConnectionSettings.currentMode(). notifyStateSlideSelected re-checks the options after a switch
 * attempt.
 */
package com.bravovik.remoteforrca.viewsused

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravovik.remoteforrca.R
import connection.ConnectionMode
import connection.ConnectionSettings
import databinding.LayoutSessionStateContainerBinding
import app.color.ClickAlphaTouchListener
import viewsupport.SessionStateCallback
import viewsupport.SessionTouchAction

class SessionStateContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    var binding: LayoutSessionStateContainerBinding
    var callback: SessionStateCallback? = null

    init {
        binding = LayoutSessionStateContainerBinding.bind(
            inflate(context, R.layout.layout_session_state_container, this)
        )
        // Both options share this listener, built on SessionTouchAction with index 1 and a second
        // argument of 0.9f; the learn-more area uses index 0.
        val firstTouchListener = ClickAlphaTouchListener(SessionTouchAction(this, 1), 0.9f)
        val secondTouchListener = ClickAlphaTouchListener(SessionTouchAction(this, 0))
        // isInEditMode is true in the layout editor preview, where only the labels are set and
        // ConnectionSettings is never queried.
        if (isInEditMode) {
            binding.infraRedRB.setText(ConnectionMode.IR.displayName())
            binding.wifiConnectionRB.isChecked = false
            binding.wifiConnectionRB.setText(ConnectionMode.SMART.displayName())
        } else {

            // determine the default co-options
            if (ConnectionSettings.supportedModes().contains(ConnectionMode.IR)) {
                binding.infraRedRB.tag = ConnectionMode.IR
                binding.infraRedRB.setText(ConnectionMode.IR.displayName())
            } else {
                binding.infraRedRB.tag = ConnectionMode.INPUT
                binding.infraRedRB.setText(ConnectionMode.INPUT.displayName())
            }
            binding.wifiConnectionRB.tag = ConnectionMode.SMART
            binding.infraRedRB.setOnTouchListener(firstTouchListener)
            binding.wifiConnectionRB.setOnTouchListener(firstTouchListener)
            binding.learnMoreContainer.setOnTouchListener(secondTouchListener)

            // INPUT also checks the first option, since that option stands for INPUT when IR is
            // unsupported; any other mode checks SMART.
            if (ConnectionSettings.currentMode() == ConnectionMode.IR || ConnectionSettings.currentMode() == ConnectionMode.INPUT) {
                binding.infraRedRB.isChecked = true
                binding.wifiConnectionRB.isChecked = false
            } else {
                binding.infraRedRB.isChecked = false
                binding.wifiConnectionRB.isChecked = true
            }
        }
    }

    /** After the switch dialog: the chosen mode's option is checked, or the current one's when refused. */
    fun notifyStateSlideSelected(state: ConnectionMode, blocked: Boolean) {
        // Any mode except SMART checks the first option. For example, state SMART with blocked
        // false checks SMART, while blocked true with current mode IR checks the first option.
        val irChecked = (if (blocked) ConnectionSettings.currentMode() else state) != ConnectionMode.SMART
        binding.infraRedRB.isChecked = irChecked
        binding.wifiConnectionRB.isChecked = !irChecked
    }
}
