package com.elvalia.dialogslib.promotefeaturefull

/**
 * The full-screen promotion while its countdown runs (not cancelable) and after it ends.
 */
enum class PromotionShowingState {
    COUNTING, SKIPPABLE
}
