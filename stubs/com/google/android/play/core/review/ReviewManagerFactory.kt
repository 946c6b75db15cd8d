// Stand-in for Play In-App Review's ReviewManagerFactory. The library is served, but the review
// manager it makes asks the Play Store for a review flow, and the host has no Play Store (the
// request fails with PLAY_STORE_NOT_FOUND). This factory hands out the library's own
// FakeReviewManager instead, and counts the review flows it shows.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.testing.FakeReviewManager

object ReviewManagerFactory {
    /** How many review flows have been shown over an activity. */
    var shownFlows = 0
        private set

    @JvmStatic
    fun create(context: Context): ReviewManager {
        val manager = FakeReviewManager(context)
        return object : ReviewManager by manager {
            override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> =
                manager.launchReviewFlow(activity, reviewInfo).also { shownFlows++ }
        }
    }
}
