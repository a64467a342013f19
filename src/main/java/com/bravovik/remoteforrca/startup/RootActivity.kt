/*
 * Steps through start-up in callbacks: the anonymous sign-in result goes to CompleteHandler,
 * onSignedIn hands on to ActionDispatcher, verifyAndStart fetches the remote config through a
 * lazily made ConfigManager, and runApp launches StartupLauncher. openHome and openFallback both
 * end in runApp, so success and failure take the same launch path.
 */
package com.bravovik.remoteforrca.startup

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.boot.CompleteHandler
import app.dispatch2.ActionDispatcher
import com.bravovik.remoteforrca.R
import com.google.firebase.auth.FirebaseAuth
import holders.ConfigHolder
import kotlinx.coroutines.launch
import remoteconfig.ConfigManager
import startup.RemoteConfigCallback
import startup.StartupLauncher

/**
 * The launcher: signs in anonymously, makes sure the remote config is there, runs the start-up
 * preparation and hands over to the first real screen.
 */
class RootActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_root)
        // With the activity passed in, the Tasks listener is tied to this activity and is dropped
        // when it stops.
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(this) { CompleteHandler(this, 1).onComplete(it) }
    }

    /** Called from any thread; the text is set on the main thread. */
    fun showStatus(@StringRes text: Int) {
        runOnUiThread { findViewById<TextView>(R.id.statusTV)?.setText(text) }
    }

    fun onSignedIn() {
        ActionDispatcher(this, 8).invoke()
    }

    /** The essentials are missing: fetch them first and go on when the fetch has ended. */
    fun verifyAndStart() {
        // One ConfigManager is made on first need and shared through ConfigHolder; later calls
        // reuse it.
        if (ConfigHolder.instance == null) ConfigHolder.instance = ConfigManager()
        ConfigHolder.instance!!.fetchConfig(RemoteConfigCallback(this, 1))
    }

    fun runApp() {
        // lifecycleScope cancels the launch if the activity is destroyed before StartupLauncher
        // finishes.
        lifecycleScope.launch { StartupLauncher(this@RootActivity).launch() }
    }

    fun openHome() = runApp()

    /** The fetch failed: start with the defaults and whatever was fetched before. */
    fun openFallback() = runApp()
}
