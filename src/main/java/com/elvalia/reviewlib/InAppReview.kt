package com.elvalia.reviewlib

import android.app.Activity
import c.e.b.d.a.f.b
import c.e.b.d.a.f.f
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

class InAppReview(val activity: Activity) {
    // Play Core review manager bound to the application context
    private val reviewManager by lazy {
        // The application context is used so the lazily created manager does not hold the
        // activity.
        val applicationContext = activity.applicationContext
        PlayCoreDialogWrapperActivity.a(applicationContext)
        // If the application context is null, the context itself is used instead.
        b(f(applicationContext.applicationContext ?: applicationContext))
    }
    /**
     * Lazy, so preferences are opened only when first needed.
     */
    private val timeManager by lazy { TimeManager(activity) }

    var resultListener: ((ReviewResult) -> Unit)? = null
}
