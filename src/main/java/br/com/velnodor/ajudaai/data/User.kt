/*
 * Maps a user record in Realtime Database and ignores extra stored fields.
 */
package br.com.velnodor.ajudaai.data

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class User(val username:String? = null, val email:String? = null, val tickets:Long)
