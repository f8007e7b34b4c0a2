package analytics.lib.core

import net.elvalia.analyticslib.EventType
import net.elvalia.analyticslib.ReporterType

/**
 * One analytics event. reporterTypes names the reporters it goes to; null sends it to all.
 */
class AnalyticsEvent(
    val type: EventType,
    val name: String,
    val params: AnalyticsParams,
    val reporterTypes: List<ReporterType>?
)
