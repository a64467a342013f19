package dialogflow

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import org.json.JSONObject

/**
 * Stands in for Google's OAuth token endpoint and the Dialogflow detect-intent endpoint (neither
 * can be had here), on loopback. POST /token with a form "assertion" answers an access token; POST
 * /query with that token as Bearer answers a queryResult naming [intent] with [parameters] and
 * records the text it was asked. start() sets the settings dialogflow.oauth.url and
 * dialogflow.query.url to it.
 */
class StandInDialogflow(
    var intent: String = "projects/stand-in/agent/intents/volume_up",
    var parameters: JSONObject = JSONObject()
) {
    val assertions: MutableList<String> = Collections.synchronizedList(ArrayList())
    val queries: MutableList<String> = Collections.synchronizedList(ArrayList())
    private lateinit var server: HttpServer

    fun start(): StandInDialogflow {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/token") { ex ->
            val form = body(ex).split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            assertions.add(form["assertion"] ?: "")
            answer(ex, 200, JSONObject().put("access_token", TOKEN).put("token_type", "Bearer").put("expires_in", 3600))
        }
        server.createContext("/query") { ex ->
            if (ex.requestHeaders.getFirst("Authorization") != "Bearer $TOKEN") {
                answer(ex, 401, JSONObject().put("error", "unauthenticated"))
                return@createContext
            }
            val text = JSONObject(body(ex)).getJSONObject("queryInput").getJSONObject("text").getString("text")
            queries.add(text)
            val result = JSONObject().put("queryText", text).put("intent", JSONObject().put("name", intent)).put("parameters", parameters)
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
        const val TOKEN = "stand-in-access-token"
    }
}
