package app.keyhandler

import app.purchase.ButtonStyle

/** Takes a screen's commands to the key router; doNext hears when the command is done. */
interface CommandDispatcher {
    fun dispatchCommand(command: RemoteCommand, style: ButtonStyle, doNext: ((Exception?) -> Unit)?)
}
