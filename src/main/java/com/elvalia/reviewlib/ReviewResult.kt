package com.elvalia.reviewlib

/**
 * Outcome of one in-app review flow, handed to InAppReview.resultListener.
 */
enum class ReviewResult {
    COMPLETE,
    FAILURE
}
