/*
 * Bundles what an in-app review flow for one activity needs: a lazily built Play Core
 * ReviewManager, a lazily built TimeManager and an optional ReviewResult callback.
 */
package com.elvalia.reviewlib

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReview(@JvmField val activity: Activity) {
    // Play Core review manager bound to the application context
    val reviewManager: ReviewManager by lazy {
        val applicationContext = activity.applicationContext
        // If the inner applicationContext call yields null, the outer application context is used
        // instead.
        ReviewManagerFactory.create(applicationContext.applicationContext ?: applicationContext)
    }
    /**
     * Built on first access, with the activity as its context.
     */
    val timeManager by lazy { TimeManager(activity) }

    /**
     * Stays null until a caller sets it; while null, no one receives a ReviewResult.
     */
    @JvmField
    var resultListener: ((ReviewResult) -> Unit)? = null
}
