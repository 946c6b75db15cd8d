/*
 * Streams a chat reply from the premium endpoint into a Flow collector, sending an App Check
 * token, a user token and a temperature. collectTo fetches both tokens and posts through
 * postPremiumQuery. After a 401 it fetches both again with true and retries once. Status handling,
 * streaming and logging follow the same steps as the free stream, with the event prefix
 * error_premium_gpt_ and longer timeouts.
 */
package app.gpt

import errors.HttpErrorException
import app.token.TokenRetriever
import br.com.velnodor.ajudaai.data.source.network.Message
import br.com.velnodor.ajudaai.data.source.network.RequestBody
import json.JsonBuilder
import util.parseChunk
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class PremiumGptStream(
    private val tokenProvider: TokenRetriever,
    private val systemPrompt: String,
    private val userMessage: Any,
    private val temperature: Float
) {

    suspend fun collectTo(scope: FlowCollector<String>) {
        try {
            // Either token missing aborts with TicketMapper before any request is sent; the first
            // fetches pass false.
            var appCheckToken = tokenProvider.fetchAppCheckToken(false) ?: throw TicketMapper("401")
            var authToken = tokenProvider.fetchUserToken(false) ?: throw TicketMapper("401")
            var response = postPremiumQuery(systemPrompt, userMessage, temperature, appCheckToken, authToken) ?: return

            // Both tokens are fetched again even if only one was rejected, and a second 401 is not
            // retried.
            if (response.code == 401) {
                appCheckToken =  tokenProvider.fetchAppCheckToken(true) ?: throw TicketMapper("401")
                authToken = tokenProvider.fetchUserToken(true) ?: throw TicketMapper("401")
                response = postPremiumQuery(systemPrompt, userMessage, temperature, appCheckToken, authToken) ?: return
            }

            // A repeated 401 lands in else as IOException with the reason phrase, so Unauthorized
            // is logged as error_premium_gpt_unauthoriz before being rethrown.
            if (!response.isSuccessful) {
                when (response.code) {
                    400 -> throw HttpErrorException("400")
                    429 -> throw DeleteFailureListener("429")
                    500 -> throw HttpErrorException("500")
                    else -> throw IOException(response.message)
                }
            }

            // A body failure is logged and ends the call with nothing emitted and no exception.
            val reader = try {
                val body = response.body ?: throw IOException("Response body is null")
                BufferedReader(InputStreamReader(body.byteStream()))
            } catch (e: Exception) {
                logGptError("error_premium_gpt_", e)
                return
            }

            // Emit each non-empty line of the streamed response
            try {
                // The reader is closed on every exit; parse or emit errors are logged and
                // swallowed here rather than reaching the outer catch, so they are logged once and
                // chunks already emitted stay with the collector.
                reader.use {
                    it.lineSequence().forEach { line ->
                        if (line.isNotEmpty()) {
                            val data = line.parseChunk()
                            scope.emit(data)
                        }
                    }
                }
            } catch (e: Exception) {
                logGptError("error_premium_gpt_", e)
            }
        } catch (e: Exception) {
            logGptError("error_premium_gpt_", e)
            // Rethrown so the caller sees network, token and HTTP status failures.
            throw e
        }
    }

    /**
     * Names the event from the prefix and the first ten lower-cased characters of the message, or
     * the text null when there is no message.
     */
    private fun logGptError(eventPrefix: String, e: Throwable) {
        Firebase.analytics.logEvent(
            eventPrefix + e.message?.take(10)?.lowercase(),
            null
        )
    }

    companion object {
        /**
         * Returns null after logging when building fails; temperature is passed into the body
         * unchanged.
         */
        private fun postPremiumQuery(systemPrompt: String, userMessage: Any, temperature: Float, appCheckToken: String, authToken: String): Response? {
            val client: OkHttpClient
            val request: Request
            try {
                val messages = listOf(
                    Message(role = "system", content = systemPrompt),
                    Message(role = "user", content = userMessage)
                )
                // RequestBody here is the imported data class wrapping messages and temperature,
                // not OkHttp's type, which comes from toRequestBody below.
                val allContent = RequestBody(
                    messages = messages,
                    temperature = temperature
                )
                val jsonBuilder = JsonBuilder()
                jsonBuilder.mode = 1
                val requestBody = jsonBuilder.create().toJson(allContent)
                    .toRequestBody("application/json; charset=utf-8".toMediaType())

                // The user token goes into Authorization exactly as fetched, with nothing
                // prepended.
                val headers = Headers.Builder()
                    .add("X-Firebase-AppCheck", appCheckToken)
                    .add("Authorization", authToken)
                    .add("Content-Type", "application/json")
                    .build()

                // Each call builds its own client with 120 seconds for connect, write and read,
                // longer than the free stream's 45 and 60.
                client = OkHttpClient.Builder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build()

                // The ajudaai.premium.url system property overrides this default endpoint when
                // set.
                request = Request.Builder()
                    .url(System.getProperty("ajudaai.premium.url", "https://api-premium.example/gpt-query"))
                    .headers(headers)
                    .post(requestBody)
                    .build()
            } catch (e: Exception) {
                // Same naming scheme as logGptError, repeated here because the companion has no
                // instance to call that private method on.
                Firebase.analytics.logEvent(
                    "error_premium_gpt_" + e.message?.take(10)?.lowercase(),
                    null
                )
                return null
            }

            // A failure to send is thrown to collectTo's caller.
            return FirebasePerfOkHttpClient.execute(client.newCall(request))
        }
    }
}
