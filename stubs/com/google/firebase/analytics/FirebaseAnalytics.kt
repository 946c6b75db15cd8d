// Stand-in for Firebase Analytics: records the logged events in memory.
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics

import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.UUID

/**
 * Events are only kept in memory here, unlike Firebase Analytics, which uploads them.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance

class FirebaseAnalytics {
    val events = mutableListOf<Pair<String, Bundle?>>()

    val appInstanceId: Task<String> = Tasks.forResult(UUID.randomUUID().toString().replace("-", ""))

    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    object Event {
        const val SHARE = "share"
        const val SELECT_CONTENT = "select_content"
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}
