package br.com.velnodor.ajudaai.data.source.network

/**
 * One conversation turn: role names the speaker, and content is its text.
 */
data class Message(
    val role: String,
    val content: String
)
