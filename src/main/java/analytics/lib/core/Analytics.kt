package analytics.lib.core

import analytics.lib.core.reporter.firebase.FirebaseReporter
import android.app.Application
import net.elvalia.analyticslib.ReporterType

/**
 * The app's analytics: hands each event to the registered reporters. The application registers
 * them at start.
 */
object Analytics {

    @JvmStatic
    var application: Application? = null

    @JvmStatic
    val reporters: MutableMap<ReporterType, FirebaseReporter> = HashMap()

    @JvmStatic
    fun logEvent(event: AnalyticsEvent) {
        for ((reporterType, reporter) in reporters) {
            if (event.reporterTypes == null || reporterType in event.reporterTypes) {
                reporter.logEvent(event)
            }
        }
    }
}
