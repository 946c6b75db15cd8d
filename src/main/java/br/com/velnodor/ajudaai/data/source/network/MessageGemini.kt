/*
 * Holds instructions, text, image strings and a temperature as one value.
 */
package br.com.velnodor.ajudaai.data.source.network

data class MessageGemini(
    val instructions: String,
    val text: String,
    val images: List<String>,
    val temperature: Float
)
