package dialogflow

import android.os.Looper
import androidx.activity.result.a_2
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import functions.ClickAction
import intents.IntentResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import results.Failure
import results.ListResult

@RunWith(RobolectricTestRunner::class)
class VoiceQueryTest {
    private val server = StandInDialogflow().start()

    @After
    fun stop() = server.stop()

    private fun ask(text: String): Any? {
        var result: ListResult? = null
        val queue = RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() }
        a_2.send(queue, "signed-assertion", text, object : ClickAction {
            override fun invoke(p: Any?): Any? { result = p as ListResult; return null }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        queue.stop()
        return result!!.value
    }

    @Test
    fun queryReachesTheAgentAndItsIntentComesBack() {
        val answer = ask("volume up") as IntentResult
        assertEquals("volume_up", answer.intent)
        assertEquals("volume up", answer.text)
        assertEquals(listOf("signed-assertion"), server.assertions)
        assertEquals(listOf("volume up"), server.queries)
    }

    @Test
    fun anAnswerWithoutIntentIsACommunicationError() {
        server.intent = ""
        val failure = ask("hello") as Failure
        assertTrue(failure.exception.message!!.contains("Communication error 19"))
    }
}
