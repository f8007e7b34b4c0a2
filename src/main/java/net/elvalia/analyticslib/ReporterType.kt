package net.elvalia.analyticslib

/**
 * The services that analytics events are reported to.
 */
enum class ReporterType {
    FIREBASE
}
