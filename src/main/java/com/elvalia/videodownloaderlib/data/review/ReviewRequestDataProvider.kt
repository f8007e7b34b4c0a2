package com.elvalia.videodownloaderlib.data.review

import app.review.ReviewRequestData
import c.e.e.x.k_2
import com.elvalia.reviewlib.TimeUnit

class ReviewRequestDataProvider {

    @JvmField
    var remoteConfig: k_2? = null

    init {
        // If getting the instance throws, remoteConfig stays null and every lookup below uses its
        // default.
        try {
            remoteConfig = k_2.d()
            remoteConfig?.b()
        } catch (exception: Exception) {
            // Without remote config the defaults below are used.
        }
    }

    fun getReviewRequestData(): ReviewRequestData {
        // The period is counted in days, as TimeUnit.DAY below shows.
        var timeValue = remoteConfig?.e(REMOTE_CONFIG_TIME_PERIOD_KEY) ?: DEFAULT_TIME_VALUE

        // A zero period is replaced by the one-day default.
        if (timeValue == 0L) {
            timeValue = DEFAULT_TIME_VALUE
        }

        val isSkipFirstPeriodEnabled =
            remoteConfig?.c(REMOTE_CONFIG_WAIT_FOR_FIRST_PERIOD_KEY) ?: false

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
