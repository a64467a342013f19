/*
 * Turns touches on the touchpad surface into remote commands for the callback fragment. One finger
 * dragged more than 180 px along an axis sends a direction step. Several fingers dragged
 * vertically send a scroll command. A release near the down point sends a tap. `lastX`/`lastY` are
 * an anchor that moves only when a step is sent, so a long drag sends one step per 180 px.
 * `released` makes only the first up, pointer-up or cancel event count for each gesture.
 */
package com.bravovik.remoteforrca.onlinecontainer.features.touchpad

import app.interstitial.UiTask
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.purchase.ButtonStyle
import oh.findCommandDispatcher
import sa.TaggedRunnable
import app.keyhandler.TouchPadSurfaceScrolled
import app.keyhandler.TouchPadSurfaceTap
import app.ui.TouchPadFragment

class TouchPadSurfaceView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    companion object {
        const val IDLE_STATE = 0
    }


 /**
  * Every use casts this to `TouchPadFragment`, so it must hold one or be null.
  */
 var callback : TaggedRunnable? = null

 private var lastX = 0f
 private var lastY = 0f

 /**
  * Cleared on down and set by the first release; after that, moves and further releases are
  * ignored until the next down.
  */
 var released = false

 private val longPressRunnable = UiTask(this, 6)
 private val handler = Handler()

 private var downTime: Long = 0
 private var tapPending = false
 private var downX = 0f
 private var downY = 0f

 override fun onTouchEvent(event: MotionEvent): Boolean {
  when (event.actionMasked) {
   MotionEvent.ACTION_DOWN -> {
    released = false
    downX = event.x
    downY = event.y
    lastX = downX
    lastY = downY
    tapPending = true
    downTime = System.currentTimeMillis()
    // The long-press task runs 500 ms after down unless a move past 30 px or a release removes it
    // first.
    handler.postDelayed(longPressRunnable, 500)
   }

   MotionEvent.ACTION_MOVE -> {
    if (released) return true
    val newX = event.x
    val newY = event.y

    // Calculate movement since the last processed point.
    val dx = lastX - newX
    // Deltas are measured from the anchor, not from the last event, so slow drags still add up to
    // a step.
    val dy = lastY - newY
    val absDx = Math.abs(dx)
    val absDy = Math.abs(dy)

    // Cancel the tap and the long press if the finger moves too much.
    if (absDx > 30 || absDy > 30) {
     tapPending = false
     // Passing null removes every pending callback and message on this handler, not only the
     // long-press task.
     handler.removeCallbacksAndMessages(null)
    }

    when (event.pointerCount) {
     1 -> {
      // For example, x going from 400 to 200 gives dx = 200, so direction 3 is sent and the anchor
      // moves to 200.
      if (absDx > 180) {
       if (dx > 0) {
        (callback as TouchPadFragment?)?.sendDirection(3)
        lastX = newX
       } else if (dx < 0) {
        (callback as TouchPadFragment?)?.sendDirection(4)
        lastX = newX
       }
      }
      if (absDy > 180) {
       if (dy > 0) {
        (callback as TouchPadFragment?)?.sendDirection(1)
        lastY = newY
       } else if (dy < 0) {
        (callback as TouchPadFragment?)?.sendDirection(2)
        lastY = newY
       }
      }
     }
     else -> {
      if (absDy > 180) {
       val style = ButtonStyle.TOUCH_PAD_MOVEMENT
       if (dy > 0) {
        (callback as TouchPadFragment?)?.let {
         findCommandDispatcher(it).dispatchCommand(TouchPadSurfaceScrolled(event.pointerCount, 2), style, null)
        }
        lastY = newY
       } else if (dy < 0) {
        (callback as TouchPadFragment?)?.let {
         findCommandDispatcher(it).dispatchCommand(TouchPadSurfaceScrolled(event.pointerCount, 1), style, null)
        }
        lastY = newY
       }
      }
     }
    }
   }

   MotionEvent.ACTION_POINTER_UP,
   MotionEvent.ACTION_UP,
   MotionEvent.ACTION_CANCEL -> {
    if(released) return true
    released = true
    // Remove pending long press callbacks on release.
    handler.removeCallbacksAndMessages(null)
    // Reads the first pointer's position, even on `ACTION_POINTER_UP` where a different finger may
    // be lifting.
    val upX = event.getX(0)
    val upY = event.getY(0)
    val deltaX = Math.abs(downX - upX)
    val deltaY = Math.abs(downY - upY)
    val elapsed = System.currentTimeMillis() - downTime
    // Consider a tap if the finger hasn't moved too far within the time limit.
    if (tapPending && deltaX < 30 && deltaY < 30 && elapsed < 400000) {
     (callback as TouchPadFragment?)?.let {
      // On `ACTION_POINTER_UP`, `pointerCount` still counts the lifting finger, so a two-finger
      // tap reports 2.
      findCommandDispatcher(it).dispatchCommand(TouchPadSurfaceTap(event.pointerCount), ButtonStyle.TOUCH_PAD_TAP, null)
     }
    }
   }
  }
  // Consuming every event keeps the rest of the gesture coming to this view.
  return true
 }
}
