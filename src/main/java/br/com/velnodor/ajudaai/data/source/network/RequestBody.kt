/*
 * Pairs a list of Message turns with one temperature for the whole request.
 */
package br.com.velnodor.ajudaai.data.source.network

data class RequestBody(
    val messages: List<Message>,
    val temperature: Float
)
