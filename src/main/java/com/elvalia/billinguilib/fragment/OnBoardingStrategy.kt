package com.elvalia.billinguilib.fragment

/**
 * Whether SubscriptionFragment shows the onboarding pages before the purchase screen: always,
 * never, or only until they have been seen once.
 */
enum class OnBoardingStrategy {
    ONBOARD_ALWAYS,
    ONBOARD_NEVER,
    ONBOARD_ONCE
}
