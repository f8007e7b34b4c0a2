/*
 * Wraps a single launch-type string so it can be stored in a Bundle as a Parcelable. writeToParcel
 * writes only that string, and the creator reads it back in the same position.
 */
package com.elvalia.billinguilib.events

import android.os.Parcel
import android.os.Parcelable

class SubscriptionLaunchType(
    val launchType: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(launchType)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionLaunchType> = LaunchTypeCreator()

        private class LaunchTypeCreator : Parcelable.Creator<SubscriptionLaunchType> {
            override fun createFromParcel(parcel: Parcel): SubscriptionLaunchType {
                // readString can return null; the !! makes a parcel with a null launch type throw
                // instead of building an object.
                return SubscriptionLaunchType(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SubscriptionLaunchType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
