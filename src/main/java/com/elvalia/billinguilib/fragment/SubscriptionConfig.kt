/*
 * Parcelable settings for one subscription screen launch: how it was launched, when onboarding
 * appears, and an optional product id. The parcel layout is positional, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.elvalia.billinguilib.fragment

import android.os.Parcel
import android.os.Parcelable

import com.elvalia.billinguilib.events.SubscriptionLaunchType

data class SubscriptionConfig(
    val subscriptionLaunchType: SubscriptionLaunchType,
    val onBoardingStrategy: OnBoardingStrategy,
    val productId: String?
) : Parcelable {

    /**
     * No-argument form uses launch type "none", onboarding once and no product id.
     */
    constructor() : this(
        subscriptionLaunchType = SubscriptionLaunchType("none"),
        onBoardingStrategy = OnBoardingStrategy.ONBOARD_ONCE,
        productId = null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The launch type is written inline with no marker, so the creator must read it first
        // through SubscriptionLaunchType.CREATOR.
        subscriptionLaunchType.writeToParcel(parcel, flags)
        // The enum is stored by name; valueOf on read throws IllegalArgumentException if the name
        // no longer matches a constant.
        parcel.writeString(onBoardingStrategy.name)
        parcel.writeString(productId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionConfig> = SubscriptionConfigCreator()

        private class SubscriptionConfigCreator : Parcelable.Creator<SubscriptionConfig> {
            override fun createFromParcel(parcel: Parcel): SubscriptionConfig {
                return SubscriptionConfig(
                    subscriptionLaunchType = SubscriptionLaunchType.CREATOR.createFromParcel(parcel),
                    onBoardingStrategy = OnBoardingStrategy.valueOf(parcel.readString()!!),
                    productId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SubscriptionConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

}
