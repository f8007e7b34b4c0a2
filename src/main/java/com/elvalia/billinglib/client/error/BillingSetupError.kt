/*
 * Error type whose Throwable message is the billing setup error text it keeps.
 */
package com.elvalia.billinglib.client.error

class BillingSetupError(val error: String) : Throwable(error)
