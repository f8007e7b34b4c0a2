/*
 * Carries five Int values for the promote sheet, made Parcelable so it fits in a Bundle.
 */
package com.elvalia.dialogslib.promotefeaturebottom

import android.os.Parcel
import android.os.Parcelable

data class PromoteFeatureItem(
    val promotionDrawableRes: Int,
    val buttonBackgroundDrawableRes: Int,
    val titleTextRes: Int,
    val buttonTextRes: Int,
    val buttonTextColor: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the ints in declaration order. createFromParcel reads them back in the same order, so
     * changing the order on one side requires the same change on the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = intArrayOf(
        promotionDrawableRes, buttonBackgroundDrawableRes, titleTextRes, buttonTextRes, buttonTextColor
    ).forEach(dest::writeInt)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoteFeatureItem> {
            override fun createFromParcel(p: Parcel) =
                PromoteFeatureItem(p.readInt(), p.readInt(), p.readInt(), p.readInt(), p.readInt())
            // Gives an array of nulls of the requested size for the Parcelable framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<PromoteFeatureItem>(size)
        }
    }
}
