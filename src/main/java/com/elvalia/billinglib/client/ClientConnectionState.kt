package com.elvalia.billinglib.client

/**
 * Connection state of one billing client, from its setup and disconnect callbacks.
 */
enum class ClientConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    SERVICE_UNAVAILABLE,
    ERROR
}
