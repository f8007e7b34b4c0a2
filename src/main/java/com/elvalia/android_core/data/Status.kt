package com.elvalia.android_core.data

/**
 * State of an app.resource.Resource.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
