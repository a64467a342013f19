/*
 * Gives a fragment a remote listener built on the CommandDispatcher found for it, and forwards
 * animate to the shared fade-out. HostListener passes commands and styles straight to that
 * dispatcher, wrapping any click action as a callback that takes an optional exception. It returns
 * the same dispatcher, cast to an ad provider, as its controller.
 */
package app.anim

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.keyhandler.CommandDispatcher
import app.keyhandler.InterAdProvider
import app.keyhandler.RemoteCommand
import app.purchase.ButtonStyle
import app.remote4.RemoteActivityListener

/** Host lookups and view animations the screens share. */
object AnimUtils {
    /** The fragment's activity as a remote listener: attach hands a command to its key router. */
    @JvmStatic
    fun remoteListenerOf(fragment: Fragment): RemoteActivityListener = HostListener(oh.findCommandDispatcher(fragment))

    @JvmStatic
    fun hostActivity(fragment: Fragment): Activity = fragment.requireActivity()

    @JvmStatic
    fun animate(unused: Int, mask: Int, duration: Long, view: View, endAction: Runnable?) =
        anim.AnimUtils.fadeOut(unused, mask, duration, view, endAction)

    private class HostListener(val dispatcher: CommandDispatcher) : RemoteActivityListener {
        override fun attach(cmd: RemoteCommand, s: ButtonStyle, clickAction: app.actions.ClickAction?) {
            // The action receives the exception, which may be null, and its result is dropped so
            // the lambda returns Unit.
            dispatcher.dispatchCommand(cmd, s, clickAction?.let { action -> { e: Exception? -> action.invoke(e); Unit } })
        }

        override fun getController(): InterAdProvider = dispatcher as InterAdProvider

        override fun remoteActivityDidLoaded(v: View) {}
    }
}
