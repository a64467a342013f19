package dialogflow

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.PublicKey
import java.util.UUID
import org.jose4j.jwt.consumer.InvalidJwtException
import org.jose4j.jwt.consumer.JwtConsumerBuilder
import org.json.JSONObject

/**
 * Stands in for Google's OAuth token endpoint and the Dialogflow detect-intent endpoint (neither
 * can be had here), on loopback. POST /token takes a form "assertion", a JWT whose signature must
 * verify against [publicKey] (the service-account key a test made), and answers an access token;
 * POST /query needs that token as Bearer and answers the intent its text asks for, as a small agent
 * would: "open <app>" is open_app with the app's name, a key phrase of [KEYS] is press_key with the
 * key's name, anything else the fallback intent without parameters. start() sets the settings
 * dialogflow.oauth.url and dialogflow.query.url to it.
 */
class StandInDialogflow(private val publicKey: PublicKey) {
    private val token = UUID.randomUUID().toString()
    private lateinit var server: HttpServer

    fun start(): StandInDialogflow {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/token") { ex ->
            val form = body(ex).split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            try {
                // The audience is not checked and grant_type is never read here, while Google's
                // token endpoint requires the jwt-bearer grant type and an aud naming itself.
                JwtConsumerBuilder().setVerificationKey(publicKey).setSkipDefaultAudienceValidation().build().process(form["assertion"])
                answer(ex, 200, JSONObject().put("access_token", token).put("token_type", "Bearer").put("expires_in", 3600))
            } catch (e: InvalidJwtException) {
                answer(ex, 400, JSONObject().put("error", "invalid_grant"))
            }
        }
        server.createContext("/query") { ex ->
            if (ex.requestHeaders.getFirst("Authorization") != "Bearer $token") {
                answer(ex, 401, JSONObject().put("error", "unauthenticated"))
                return@createContext
            }
            val text = JSONObject(body(ex)).getJSONObject("queryInput").getJSONObject("text").getString("text").trim()
            val key = KEYS[text.lowercase()]
            val (intent, parameters) = when {
                text.startsWith("open ", true) -> "open_app" to JSONObject().put("app", text.substring(5).trim())
                key != null -> "press_key" to JSONObject().put("key", key)
                else -> "fallback" to JSONObject()
            }
            // The intent name here ends with the intent's label, while Dialogflow ends it with a
            // generated ID and gives the label as displayName.
            val result = JSONObject().put("queryText", text).put("intent", JSONObject().put("name", "projects/stand-in/agent/intents/$intent")).put("parameters", parameters)
            answer(ex, 200, JSONObject().put("queryResult", result))
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        System.setProperty("dialogflow.oauth.url", "$base/token")
        System.setProperty("dialogflow.query.url", "$base/query")
        return this
    }

    fun stop() = server.stop(0)

    private fun body(ex: HttpExchange) = ex.requestBody.readBytes().toString(Charsets.UTF_8)

    private fun answer(ex: HttpExchange, code: Int, json: JSONObject) {
        val bytes = json.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The agent's key entity: spoken phrase to the remote's key name. */
        val KEYS = mapOf(
            "volume up" to "volume_vol_up", "volume down" to "volume_vol_down", "power" to "general_power",
            "home" to "general_home", "back" to "general_back"
        )
    }
}
