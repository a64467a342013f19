/*
 * Gathers several callbacks around one untyped owner, whose real type depends on the callback
 * used. A consent failure logs its code and message and then runs the owner as a function. A
 * switch change stores the switch state under the key in its tag. A value request returns the
 * owner unchanged.
 */
package app.settings

import android.util.Log
import app.prefs.PrefsStore
import app.settings2.SettingsAdapter
import callbacks.ConsentCallback
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.addtomodulesssss.views.iOSSwitchView
import com.bravovik.remoteforrca.settings.SettingsActivity
import consent.ConsentError
import consent.ConsentListener
import requests.ValueRequest

class SettingsCallbacks(val owner: Any) : ValueProvider, ConsentListener, ConsentCallback {

    /**
     * The kind argument is ignored, so both constructors build the same object.
     */
    constructor(owner: Any, kind: Int) : this(owner)

    override fun onConsentInfoUpdateFailure(requestConsentError: ConsentError) {
        val onFailure = owner as Function0<*>
        // The log message is formatted as the error code, a colon and the error message.
        val message = String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message)
        Log.w("consent error", message)
        onFailure.invoke()
    }

    /**
     * The owner must be a SettingsAdapter whose callback is a SettingsActivity, or the casts
     * throw.
     */
    fun onSwitchChanged(view: iOSSwitchView, isChecked: Boolean) {
        val adapter = owner as SettingsAdapter
        // The switch tag holds the preference key
        val key = view.tag as String
        (adapter.callback as SettingsActivity)
        App.settings
        (com.google.android.gms.common.api.internal.a_2.c() as PrefsStore).putBoolean(key, isChecked)
    }

    override fun resolve(request: ValueRequest): Any = owner
}
