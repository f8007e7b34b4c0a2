package analytics.lib.core.reporter.firebase

import analytics.lib.core.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import net.elvalia.analyticslib.EventType

/**
 * Reports analytics events to Firebase Analytics: a selected content as Firebase's
 * select_content event, a custom event under its own name, each with its parameters.
 */
class FirebaseReporter(context: Context) {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(event: AnalyticsEvent) {
        val bundle = Bundle()
        for ((key, value) in event.params.paramMap) {
            bundle.putString(key, value)
        }
        val name = when (event.type) {
            EventType.SELECT_CONTENT -> FirebaseAnalytics.Event.SELECT_CONTENT
            EventType.CUSTOM -> event.name
        }
        firebaseAnalytics.logEvent(name, bundle)
    }
}
