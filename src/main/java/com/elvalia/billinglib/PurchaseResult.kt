package com.elvalia.billinglib

/**
 * Outcome of a purchase flow, as reported to the purchase screen's listener.
 */
enum class PurchaseResult {
    PURCHASED,
    LOADING,
    ERROR,
    CANCELLED,
    ALREADY_HAVE
}
