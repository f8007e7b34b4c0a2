package net.elvalia.analyticslib

/**
 * The kind of an analytics event: a selected piece of content, or an event of the app's own name.
 */
enum class EventType {
    CUSTOM,
    SELECT_CONTENT
}
