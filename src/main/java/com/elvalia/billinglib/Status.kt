package com.elvalia.billinglib

/**
 * State of a billing Resource. The order is relied on: SUCCESS 0, ERROR 1, LOADING 2.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
