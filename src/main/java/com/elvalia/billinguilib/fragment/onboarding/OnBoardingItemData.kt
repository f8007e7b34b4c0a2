/*
 * Holds one onboarding page's background drawable and its title and subtitle string resource IDs,
 * and flattens them to a Parcel as three ints.
 */
package com.elvalia.billinguilib.fragment.onboarding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class OnBoardingItemData(
    @DrawableRes val backgroundRes: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(backgroundRes)
        parcel.writeInt(title)
        parcel.writeInt(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingItemData> {
        override fun createFromParcel(parcel: Parcel): OnBoardingItemData {
            // Kotlin evaluates the arguments left to right, so they are read in the order
            // writeToParcel wrote them: background, title, subtitle.
            return OnBoardingItemData(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<OnBoardingItemData?> {
            return arrayOfNulls(size)
        }
    }
}
