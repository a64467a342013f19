/*
 * Starts listening as soon as it opens and feeds the speech level into the wave view. On results
 * it reads the service-account JSON from the file named by the system property, signs an assertion
 * from it and passes the words with the project id to a_2.send, whose callback hands the
 * ListResult value to answer. A missing-permission error asks for RECORD_AUDIO, and listening
 * restarts once it is granted.
 */
package com.bravovik.remoteforrca.voicecommand.states.appmodule

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import androidx.activity.result.a_2
import androidx.appcompat.app.AppCompatActivity
import app.clicks.ClickHandler
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.voicecommand.states.shared.DynamicSineWaveView
import functions.ClickAction
import intents.IntentResult
import java.io.File
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import org.jose4j.base64url.SimplePEMEncoder
import org.jose4j.jws.AlgorithmIdentifiers
import org.jose4j.jws.JsonWebSignature
import org.jose4j.jwt.JwtClaims
import org.json.JSONObject
import results.Failure
import results.ListResult

/**
 * The voice-command screen: listens, moves the wave with the speech level, asks the agent what the
 * words mean and hands the key or app it names back to the remote (extra "key" or "app"); an
 * answer it cannot act on is shown. The service-account key file is the setting dialogflow.key.file.
 */
class VoiceCommandExplainerActivity : AppCompatActivity(), RecognitionListener {
    lateinit var waveView: DynamicSineWaveView
    private lateinit var recognizer: SpeechRecognizer
    private lateinit var queue: RequestQueue

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_command_explainer)
        waveView = findViewById<DynamicSineWaveView>(R.id.waveView)!!
        findViewById<View>(R.id.feedbackBtn)!!.setOnClickListener(ClickHandler(this, 25))
        queue = Volley.newRequestQueue(this)
        recognizer = SpeechRecognizer.createSpeechRecognizer(this)
        recognizer.setRecognitionListener(this)
        listen()
    }

    private fun listen() = recognizer.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))

    override fun onDestroy() {
        recognizer.destroy()
        queue.stop()
        super.onDestroy()
    }

    /**
     * Maps the level onto the wave: -2 dB gives 0, 4 dB gives 0.5 and 10 dB gives 1; nothing
     * clamps values outside that range.
     */
    override fun onRmsChanged(rmsdB: Float) = waveView.setAmplitude((rmsdB + 2f) / 12f)

    override fun onResults(results: Bundle) {
        val account = JSONObject(File(System.getProperty("dialogflow.key.file")!!).readText())
        // Only the first entry of the recognised list is used; a missing list throws at the !!.
        val text = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)!![0]
        a_2.send(queue, assertion(account), account.getString("project_id"), text, object : ClickAction {
            override fun invoke(p: Any?): Any? = answer((p as ListResult).value)
        })
    }

    private fun answer(result: Any?) {
        if (result is IntentResult) {
            // The extra's name doubles as the parameter to read: intent open_app sends
            // parameters["app"] as extra app, any other intent sends parameters["key"] as extra
            // key.
            val name = if (result.intent == "open_app") "app" else "key"
            setResult(RESULT_OK, Intent().putExtra(name, result.parameters.getString(name)))
            finish()
        } else {
            // Any other result is taken to be a Failure, and its exception message replaces the
            // title.
            findViewById<TextView>(R.id.voiceTitleTV)!!.text = (result as Failure).exception.message
        }
    }

    /** The OAuth assertion: a JWT for the service account, signed (RS256) with its private key. */
    private fun assertion(account: JSONObject): String = JsonWebSignature().apply {
        payload = JwtClaims().apply {
            issuer = account.getString("client_email")
            setAudience(account.getString("token_uri"))
            setIssuedAtToNow()
            // The assertion is valid for 60 minutes from its issue time.
            setExpirationTimeMinutesInTheFuture(60f)
            setClaim("scope", "https://www.googleapis.com/auth/dialogflow")
        }.toJson()
        algorithmHeaderValue = AlgorithmIdentifiers.RSA_USING_SHA256
        // The regex strips the PEM BEGIN and END lines, leaving the base64 body, which is decoded
        // into PKCS#8 bytes for an RSA private key.
        key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(
            SimplePEMEncoder.decode(account.getString("private_key").replace(Regex("-----[A-Z ]+-----"), ""))))
    }.compactSerialization

    override fun onError(error: Int) {
        // Only a permission error is acted on; every other recognizer error leaves the screen as
        // it is.
        if (error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 0)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the request is cancelled, gives null from firstOrNull, so
        // listening does not restart.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) listen()
    }

    /**
     * RecognitionListener requires these callbacks; this screen needs none of them.
     */
    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
}
