/*
 * Wraps a list of onboarding items so the whole list can pass through a Parcel: writeToParcel
 * writes the count and then each item, and CREATOR reads them back in that same order.
 */
package com.elvalia.billinguilib.fragment.onboarding

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingData(val onBoardingItemDataList: List<OnBoardingItemData>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many items to read; an empty list
        // writes just 0 and reads back as an empty list.
        parcel.writeInt(onBoardingItemDataList.size)
        onBoardingItemDataList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun toString(): String = "OnBoardingData(onBoardingItemDataList=$onBoardingItemDataList)"

    companion object CREATOR : Parcelable.Creator<OnBoardingData> {
        override fun createFromParcel(parcel: Parcel): OnBoardingData {
            val size = parcel.readInt()
            // Reading relies on each item consuming exactly the ints its own writeToParcel wrote,
            // or every later item shifts.
            val array = ArrayList<OnBoardingItemData>(size).apply {
                repeat(size) {
                    add(OnBoardingItemData.CREATOR.createFromParcel(parcel))
                }
            }
            return OnBoardingData(array)
        }

        override fun newArray(size: Int): Array<OnBoardingData?> {
            return arrayOfNulls(size)
        }
    }
}
