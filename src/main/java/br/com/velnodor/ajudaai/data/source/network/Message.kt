package br.com.velnodor.ajudaai.data.source.network

/**
 * One conversation turn: role names the speaker, and content is its text (or, for a question with
 * images, a list of text and image parts).
 */
data class Message(
    val role: String,
    val content: Any
)
