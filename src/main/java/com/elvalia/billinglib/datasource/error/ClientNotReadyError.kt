package com.elvalia.billinglib.datasource.error

/**
 * Raised when purchases are queried before the billing client is ready.
 */
class ClientNotReadyError : Throwable("Billing client is not ready.")
