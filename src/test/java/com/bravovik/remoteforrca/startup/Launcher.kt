package com.bravovik.remoteforrca.startup

import android.content.Intent
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tv.waitUntil

/** Starts the app from its launcher and opens the screen start-up goes to: the IR host, where an emitter is shadowed. */
fun startIrHostFromLauncher(): OnlineContainerIRActivity {
    val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
    var next: Intent? = null
    waitUntil(20000) { next = shadowOf(root).nextStartedActivity; next != null }
    assertEquals(OnlineContainerIRActivity::class.java.name, next!!.component!!.className)
    return Robolectric.buildActivity(OnlineContainerIRActivity::class.java, next).setup().get()
}
