/*
 * Throwable that carries a purchase loading failure text as its message.
 */
package com.elvalia.billinglib.datasource.error

class PurchaseLoadingError(val errorMessage: String) : Throwable(errorMessage)
