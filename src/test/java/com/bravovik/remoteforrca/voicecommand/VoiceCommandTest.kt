package com.bravovik.remoteforrca.voicecommand

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.remote.RemoteTab
import app.strip.ListItem
import app.ui.TouchPadFragment
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.adapters.smart.LanTvAdapter
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforrca.topstrip.top.TopStripView
import com.bravovik.remoteforrca.voicecommand.states.appmodule.VoiceCommandExplainerActivity
import dialogflow.StandInDialogflow
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Collections
import kotlin.concurrent.thread
import org.jose4j.base64url.SimplePEMEncoder
import org.jose4j.keys.RsaKeyUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import tv.StandInTv
import tv.stopWithTheAppsConnection
import tv.waitUntil

@RunWith(RobolectricTestRunner::class)
class VoiceCommandTest {
    private val tv = StandInTv().start().pointAppHere()
    private val keys = RsaKeyUtil().generateKeyPair(2048)
    private val agent = StandInDialogflow(keys.public).start()

    init {
        val account = File.createTempFile("service-account", ".json").apply { deleteOnExit() }
        account.writeText(JSONObject().put("client_email", "voice@stand-in").put("project_id", "stand-in")
            .put("token_uri", System.getProperty("dialogflow.oauth.url"))
            .put("private_key", "-----BEGIN PRIVATE KEY-----\n" + SimplePEMEncoder.encode(keys.private.encoded) + "-----END PRIVATE KEY-----\n").toString())
        System.setProperty("dialogflow.key.file", account.path)
    }

    @After
    fun stop() {
        agent.stop()
        tv.stopWithTheAppsConnection()
        System.clearProperty("https.proxyHost")
    }

    private fun hear(words: String) = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words)) })

    @Test
    fun theStripsVoiceKeyListensAndTheAgentsAnswerReachesTheTv() {
        App.analytics = LanTvAdapter().connect(app.devices.DeviceEntry("TV", "127.0.0.1", null), "phone")
        App.settings.putMap("touch_pad_top_strip_items", hashMapOf("0" to "general_voice_command"))
        val remote = Robolectric.buildActivity(SmartOnlineContainerActivity::class.java).setup().get()
        waitUntil { remote.state.isConnected }
        remote.onRemoteTabSelected(RemoteTab.TOUCH_PAD)
        val strip = { (remote.currentFragment() as? TouchPadFragment)?.binding?.listView as TopStripView? }
        waitUntil { (strip()?.binding?.itemsRV?.adapter as app.strip.StripAdapter?)?.items?.firstOrNull() is ListItem }

        fun say(words: String): VoiceCommandExplainerActivity {
            strip()!!.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            waitUntil { shadowOf(remote).peekNextStartedActivityForResult() != null }
            val asked = shadowOf(remote).nextStartedActivityForResult.intent
            val voice = Robolectric.buildActivity(VoiceCommandExplainerActivity::class.java, asked).setup().get()
            hear(words)
            waitUntil { voice.isFinishing || voice.findViewById<TextView>(R.id.voiceTitleTV)!!.text.startsWith("Error") }
            if (voice.isFinishing) shadowOf(remote).receiveResult(asked, shadowOf(voice).resultCode, shadowOf(voice).resultIntent)
            return voice
        }

        say("volume up")
        waitUntil { tv.keys == listOf("volume_vol_up") && remote.keyRouter.enabled }
        say("open YouTube")
        waitUntil { tv.keys == listOf("volume_vol_up", "app_youtube") && remote.keyRouter.enabled }
        val voice = say("sing a song")
        assertEquals("Error: Communication error 19", voice.findViewById<TextView>(R.id.voiceTitleTV)!!.text.toString())
        voice.findViewById<View>(R.id.feedbackBtn)!!.performClick()
        assertEquals(Intent.ACTION_SENDTO, shadowOf(voice).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        // the speech level starts the wave's frames; they go on for good, so frames are run one by one
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnRmsChanged(8f)
        repeat(5) { shadowOf(Looper.getMainLooper()).runOneTask() }
        val end = System.currentTimeMillis() + 5000
        while (voice.waveView.pathCount() < 3 && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(3, voice.waveView.pathCount())

        // detached, the wave's render thread ends
        fun renderThreads() = Thread.getAllStackTraces().keys.count { it.name == "SineWaveRender" && it.isAlive }
        val running = renderThreads()
        (voice.waveView.parent as ViewGroup).removeView(voice.waveView)
        waitUntil { renderThreads() == running - 1 }
    }

    @Test
    fun withoutTheSettingsTheTokenAndTheQueryGoToGoogle() {
        // a loopback HTTPS proxy hears which host the app asks for; nothing leaves this machine
        val proxy = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
        val asked = Collections.synchronizedList(ArrayList<String>())
        thread(isDaemon = true) { runCatching { while (true) proxy.accept().use { asked.add(it.getInputStream().bufferedReader().readLine()) } } }
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", proxy.localPort.toString())
        val tokenUrl = System.clearProperty("dialogflow.oauth.url")
        Robolectric.buildActivity(VoiceCommandExplainerActivity::class.java).setup()
        hear("volume up")
        waitUntil { "CONNECT www.googleapis.com:443 HTTP/1.1" in asked }
        System.setProperty("dialogflow.oauth.url", tokenUrl)
        System.clearProperty("dialogflow.query.url")
        Robolectric.buildActivity(VoiceCommandExplainerActivity::class.java).setup()
        hear("volume up")
        waitUntil { "CONNECT dialogflow.googleapis.com:443 HTTP/1.1" in asked }
        proxy.close()
    }
}
