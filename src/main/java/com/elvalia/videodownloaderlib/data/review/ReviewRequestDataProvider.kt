/*
 * Builds the review-request timing from Firebase Remote Config. The period is in days, and
 * skipping the first period is off when config is missing. The constructor only starts a fetch, so
 * each read returns whatever values are active when getReviewRequestData is called.
 */
package com.elvalia.videodownloaderlib.data.review

import app.review.ReviewRequestData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elvalia.reviewlib.TimeUnit

class ReviewRequestDataProvider {

    @JvmField
    var remoteConfig: FirebaseRemoteConfig? = null

    init {
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance()
            // fetchAndActivate runs asynchronously, so a read made right after construction may
            // still see the values from an earlier activation.
            remoteConfig?.fetchAndActivate()
        } catch (exception: Exception) {
            // Without remote config the defaults below are used.
        }
    }

    fun getReviewRequestData(): ReviewRequestData {
        var timeValue = remoteConfig?.getLong(REMOTE_CONFIG_TIME_PERIOD_KEY) ?: DEFAULT_TIME_VALUE

        // Remote Config returns 0 for a long key that has no value, so zero is treated as unset.
        if (timeValue == 0L) {
            timeValue = DEFAULT_TIME_VALUE
        }

        val isSkipFirstPeriodEnabled =
            remoteConfig?.getBoolean(REMOTE_CONFIG_WAIT_FOR_FIRST_PERIOD_KEY) ?: false

        return ReviewRequestData(
            TimeUnit.DAY,
            timeValue,
            isSkipFirstPeriodEnabled
        )
    }

    companion object {
        const val DEFAULT_TIME_VALUE = 1L
        const val REMOTE_CONFIG_TIME_PERIOD_KEY = "review_time_period"
        const val REMOTE_CONFIG_WAIT_FOR_FIRST_PERIOD_KEY = "wait_for_first_period"
    }
}
