/*
 * Holds a history record stored in Realtime Database. The empty constructor lets the database
 * create instances, and unknown stored fields are ignored.
 */
package br.com.velnodor.ajudaai.data

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class Historico(
    val id: String,
    val pergunta: String,
    val imagens: List<String>? = null,
    val resposta: String,
    val date: Long,
    var favorite: Boolean
) {
    constructor() : this("", "", null, "", 0, false)
}
