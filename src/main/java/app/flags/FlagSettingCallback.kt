/*
 * A request hook that marks a shared boolean when the flag request arrives, and never supplies a
 * result.
 */
package app.flags

import app.lambdas.ServiceKeys
import app.utils.HookResult
import app.utils.RequestHook
import hooks.HookContext
import kotlin.jvm.internal.Ref
import names.HookRequest

class FlagSettingCallback(@JvmField val stateRef: Ref.BooleanRef) : RequestHook {
    override fun handle(request: HookRequest, context: HookContext?): HookResult? {
        // The BooleanRef is shared with its creator, who sees the change; other requests leave it
        // unchanged.
        if (request == ServiceKeys.FLAG_REQUEST) {
            stateRef.element = true
        }
        return null
    }

    override fun onFinish() {
    }
}
