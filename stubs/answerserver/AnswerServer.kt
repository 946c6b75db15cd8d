// Stand-in for the AI answer server that app/gpt/FreeGptStream.kt and PremiumGptStream.kt call: a local
// HTTP server that reads the posted messages and streams back an answer computed from them, one JSON
// string a line (the form util.parseChunk reads). start() points the app's answer URLs at it.
package answerserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

object AnswerServer {
    private var server: HttpServer? = null

    /** How many questions the server has been asked. */
    val requests = AtomicInteger()

    /** Starts the server on a free local port and sets the free and premium answer URLs to it. */
    @JvmStatic
    fun start() {
        if (server != null) return
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { answer(it) }
        http.start()
        val base = "http://127.0.0.1:${http.address.port}"
        System.setProperty("ajudaai.free.url", "$base/free/gpt-query")
        System.setProperty("ajudaai.premium.url", "$base/premium/gpt-query")
        server = http
    }

    // The free request posts the message list; the premium one {messages, temperature}.
    private fun answer(exchange: HttpExchange) {
        requests.incrementAndGet()
        val body = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString())
        val messages = if (body.isJsonArray) body.asJsonArray else body.asJsonObject["messages"].asJsonArray
        val temperature = if (body.isJsonObject) body.asJsonObject["temperature"]?.asFloat else null
        exchange.responseHeaders.add("Content-Type", "text/plain; charset=utf-8")
        exchange.sendResponseHeaders(200, 0)
        exchange.responseBody.use { out ->
            for (line in answerLines(messages, temperature)) {
                out.write((Gson().toJson(line) + "\n").toByteArray())
                out.flush()
            }
        }
    }

    private fun answerLines(messages: JsonArray, temperature: Float?): List<String> {
        val byRole = messages.map { it.asJsonObject }.groupBy { it["role"].asString }
        val question = byRole["user"]?.lastOrNull()?.get("content")
        val instruction = byRole["system"]?.lastOrNull()?.get("content")
        val images = messages.sumOf { message -> parts(message.asJsonObject["content"]).count { it["text"] == null } }
        return listOfNotNull(
            "Resposta a: ${text(question)}\n",
            "A pergunta tem ${text(question).split(Regex("\\s+")).count { it.isNotEmpty() }} palavras.\n",
            "Instrução: ${text(instruction)}\n",
            "Imagens: $images\n",
            temperature?.let { "Temperatura: $it\n" }
        )
    }

    // A message's content is its text, or a list of parts: text parts, and the others (images).
    private fun text(content: JsonElement?): String = when {
        content == null || content.isJsonNull -> ""
        content.isJsonPrimitive -> content.asString
        else -> parts(content).mapNotNull { it["text"]?.asString }.joinToString(" ")
    }

    private fun parts(content: JsonElement?): List<JsonObject> =
        if (content != null && content.isJsonArray) content.asJsonArray.map { it.asJsonObject } else emptyList()
}
