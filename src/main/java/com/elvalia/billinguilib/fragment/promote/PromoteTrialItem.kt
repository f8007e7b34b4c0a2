/*
 * Carries the id and resource ids that style the promote dialog, packed into a Parcel so it can
 * travel in fragment arguments. writeToParcel and createFromParcel must handle the fields in the
 * same order.
 */
package com.elvalia.billinguilib.fragment.promote

import android.os.Parcel
import android.os.Parcelable

data class PromoteTrialItem(
    val itemId: String = "",
    val drawableRes: Int = 0,
    val buttonTextRes: Int = 0,
    val buttonBackgroundRes: Int = 0,
    val textColorRes: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the read order in createFromParcel: one string followed by
        // four ints.
        parcel.writeString(itemId)
        parcel.writeInt(drawableRes)
        parcel.writeInt(buttonTextRes)
        parcel.writeInt(buttonBackgroundRes)
        parcel.writeInt(textColorRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field the Android runtime looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PromoteTrialItem> {
        override fun createFromParcel(parcel: Parcel): PromoteTrialItem {
            return PromoteTrialItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PromoteTrialItem?> {
            return arrayOfNulls(size)
        }
    }
}
