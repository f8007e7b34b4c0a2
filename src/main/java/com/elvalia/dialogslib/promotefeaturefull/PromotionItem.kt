/*
 * Holds one promotion page as three resource ids: the image, the action-button label and the
 * button color. All three default to 0. The parcel constructor reads the ids in the same order
 * that writeToParcel writes them.
 */
package com.elvalia.dialogslib.promotefeaturefull

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PromotionItem(
    @DrawableRes val drawableRes: Int = 0,
    @StringRes val buttonTextRes: Int = 0,
    @ColorRes val buttonColorRes: Int = 0
) : Parcelable {

    /**
     * The read order must match writeToParcel. Swapping two reads would swap those resources
     * without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(drawableRes)
        parcel.writeInt(buttonTextRes)
        parcel.writeInt(buttonColorRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds the static CREATOR
     * field it requires.
     */
    companion object CREATOR : Parcelable.Creator<PromotionItem> {
        override fun createFromParcel(parcel: Parcel): PromotionItem {
            return PromotionItem(parcel)
        }

        override fun newArray(size: Int): Array<PromotionItem?> {
            return arrayOfNulls(size)
        }
    }
}
