/*
 * Parcelable pair of optional image paths, an original and a filtered one, passed in a Bundle to
 * the purchase screen. Both values are nullable strings that are written and read back in the same
 * order.
 */
package com.elvalia.billinguilib.fragment

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionUIConfig(
    val originalImagePath: String?,
    val filteredImagePath: String?,
): Parcelable {

    /**
     * No-argument form with both paths null.
     */
    constructor() : this(
        originalImagePath = null,
        filteredImagePath = null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: the creator reads the original path first and the filtered path second.
        parcel.writeString(originalImagePath)
        parcel.writeString(filteredImagePath)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionUIConfig> = SubscriptionUIConfigCreator()

        private class SubscriptionUIConfigCreator : Parcelable.Creator<SubscriptionUIConfig> {
            override fun createFromParcel(parcel: Parcel): SubscriptionUIConfig {
                // readString returns the null that writeString stored, so missing paths stay null
                // after the round trip.
                return SubscriptionUIConfig(
                    originalImagePath = parcel.readString(),
                    filteredImagePath = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SubscriptionUIConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

}
