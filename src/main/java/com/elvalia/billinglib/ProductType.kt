package com.elvalia.billinglib

/**
 * Kind of a purchasable product. The order is relied on: IN_APP 0, SUBSCRIPTION 1.
 */
enum class ProductType {
    IN_APP,
    SUBSCRIPTION
}
