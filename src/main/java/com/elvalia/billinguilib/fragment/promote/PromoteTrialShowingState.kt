package com.elvalia.billinguilib.fragment.promote

/**
 * Whether the promote-trial dialog is still counting down (it can't be dismissed) or can be
 * skipped.
 */
enum class PromoteTrialShowingState {
    COUNTING,
    SKIPPABLE
}
