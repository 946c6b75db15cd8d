/*
 * Streams a chat reply from the free endpoint into a Flow collector, one parsed chunk per
 * non-empty line. collectTo gets an App Check token from the TokenRetriever and posts the system
 * prompt and user message through postQuery. On a 401 it fetches the token again with true and
 * posts once more. A non-success status after that becomes an exception. A body that can't be
 * opened or read is logged to Firebase Analytics and ends the call quietly, while failures raised
 * before streaming are logged and rethrown.
 */
package app.gpt

import errors.HttpErrorException
import app.token.TokenRetriever
import br.com.velnodor.ajudaai.data.source.network.Message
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

class FreeGptStream(
    private val tokenProvider: TokenRetriever,
    private val systemPrompt: String,
    private val userMessage: Any
) {

    suspend fun collectTo(scope: FlowCollector<String>) {
        try {
            // The first token request passes false; a missing token aborts with TicketMapper
            // before any request is sent, and the outer catch logs and rethrows it.
            var appCheckToken = tokenProvider.fetchAppCheckToken(false) ?: throw TicketMapper("401")
            // A null response means the request could not be built; the call then ends
            // with nothing emitted and no exception.
            var response = postQuery(systemPrompt, userMessage, appCheckToken) ?: return

            // Only one retry is made; if the second response is also 401 it falls through to the
            // non-success branch below.
            if (response.code == 401) {
                appCheckToken = tokenProvider.fetchAppCheckToken(true) ?: throw TicketMapper("AppCheck token")
                response = postQuery(systemPrompt, userMessage, appCheckToken) ?: return
            }

            // Statuses other than 400, 429 and 500 raise IOException with the HTTP reason phrase,
            // so a repeated 401 with reason Unauthorized is logged as error_gpt_free_unauthoriz
            // and rethrown.
            if (!response.isSuccessful) {
                when (response.code) {
                    400 -> throw HttpErrorException("400")
                    429 -> throw DeleteFailureListener("429")
                    500 -> throw HttpErrorException("500")
                    else -> throw IOException(response.message)
                }
            }

            // Errors opening the body are logged here and the call returns without rethrowing, so
            // the caller sees an empty stream rather than a failure.
            val reader = try {
                val body = response.body ?: throw IOException("Response body is null")
                BufferedReader(InputStreamReader(body.byteStream()))
            } catch (e: Exception) {
                logGptError("error_gpt_free_", e)
                return
            }

            // Emit each non-empty line of the streamed response
            try {
                // use closes the reader and the body stream under it whether the loop ends
                // normally or by exception; an exception while parsing or emitting is logged but
                // not rethrown, so chunks already emitted stay with the collector.
                reader.use {
                    it.lineSequence().forEach { line ->
                        if (line.isNotEmpty()) {
                            val data = line.parseChunk()
                            scope.emit(data)
                        }
                    }
                }
            } catch (e: Exception) {
                logGptError("error_gpt_free_", e)
            }
        } catch (e: Exception) {
            logGptError("error_gpt_free_", e)
            throw e
        }
    }

    /**
     * Event names are the prefix plus the first ten characters of the message in lower case, so a
     * message Timeout reached gives error_gpt_free_timeout re; a null message appends the text
     * null.
     */
    private fun logGptError(eventPrefix: String, e: Throwable) {
        Firebase.analytics.logEvent(
            eventPrefix + e.message?.take(10)?.lowercase(),
            null
        )
    }

    companion object {
        /**
         * Builds a new client for each call and returns null if the request cannot be built; a
         * failure to send it is thrown.
         */
        private fun postQuery(systemPrompt: String, userMessage: Any, appCheckToken: String): Response? {
            // Declared outside the try so both are assigned only when building succeeds; the catch
            // returns null, so execute is reached only with both set.
            val client: OkHttpClient
            val request: Request
            try {
                // The body is the serialized two-message list, system first, then user, with no
                // temperature, unlike the premium request.
                val messages = listOf(
                    Message(role = "system", content = systemPrompt),
                    Message(role = "user", content = userMessage)
                )
                val jsonBuilder = JsonBuilder()
                jsonBuilder.mode = 1
                val requestBody = jsonBuilder.create().toJson(messages)
                    .toRequestBody("application/json; charset=utf-8".toMediaType())

                val headers = Headers.Builder()
                    .add("X-Firebase-AppCheck", appCheckToken)
                    .add("Content-Type", "application/json")
                    .build()

                // A fresh client per call, with 45 seconds to connect and 60 each for writing and
                // reading; the read timeout applies to each read, so it also bounds gaps in the
                // stream.
                client = OkHttpClient.Builder()
                    .connectTimeout(45, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()

                // The ajudaai.free.url system property overrides this default endpoint when set.
                request = Request.Builder()
                    .url(System.getProperty("ajudaai.free.url", "https://api-free.example/gpt-query"))
                    .headers(headers)
                    .post(requestBody)
                    .build()
            } catch (e: Exception) {
                Firebase.analytics.logEvent(
                    "error_gpt_free_" + e.message?.take(10)?.lowercase(),
                    null
                )
                return null
            }

            // Executed synchronously through the Firebase Performance wrapper, so the request is
            // timed and the calling thread blocks until the response arrives.
            return FirebasePerfOkHttpClient.execute(client.newCall(request))
        }
    }
}
