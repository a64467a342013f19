package com.bravovik.remoteforrca.startup

import android.content.Intent
import android.os.Looper
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the app from its launcher and returns the intent of the screen start-up opens. */
fun runStartUp(): Intent {
    val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
    val deadline = System.currentTimeMillis() + 20_000
    var next: Intent? = null
    while (next == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        next = shadowOf(root).nextStartedActivity
        if (next == null) Thread.sleep(20)
    }
    assertNotNull("start-up did not open a screen", next)
    return next!!
}

/** Starts the app from its launcher and opens the screen start-up goes to: the IR host, where an emitter is shadowed. */
fun startIrHostFromLauncher(): OnlineContainerIRActivity {
    val next = runStartUp()
    assertEquals(OnlineContainerIRActivity::class.java.name, next.component!!.className)
    return Robolectric.buildActivity(OnlineContainerIRActivity::class.java, next).setup().get()
}
