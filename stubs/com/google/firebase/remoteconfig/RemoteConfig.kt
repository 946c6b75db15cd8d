// Stand-in for Firebase Remote Config's Kotlin entry points (RemoteConfigKt): see FirebaseRemoteConfig.kt.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Any?): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().also { it.init() }.build()
