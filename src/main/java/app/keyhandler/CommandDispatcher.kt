/*
 * Implementers write only dispatchCommand; send, sendCommand and sendInput are default methods
 * that pass command, style and doNext through unchanged, so every name behaves the same. Both
 * doNext and its Exception argument may be null.
 */
package app.keyhandler

import app.purchase.ButtonStyle

/** Takes a screen's commands to the key router; doNext hears when the command is done. */
interface CommandDispatcher {
    fun dispatchCommand(command: RemoteCommand, style: ButtonStyle, doNext: ((Exception?) -> Unit)?)

    /** The same, under the name the screens' send helpers use. */
    fun send(command: RemoteCommand, style: ButtonStyle, doNext: ((Exception?) -> Unit)?) = dispatchCommand(command, style, doNext)

    /** The same, under the names the tabs' send helpers use. */
    fun sendCommand(command: RemoteCommand, style: ButtonStyle, doNext: ((Exception?) -> Unit)?) = dispatchCommand(command, style, doNext)

    fun sendInput(command: RemoteCommand, style: ButtonStyle, doNext: ((Exception?) -> Unit)?) = dispatchCommand(command, style, doNext)
}
