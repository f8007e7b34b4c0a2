/*
 * Holds an icon resource id and a label for one purchase feature and lets it travel in a Parcel,
 * writing the int and then the string.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class Feature(
    @DrawableRes val drawableRes: Int,
    val featureName: String
) : Parcelable {

    private class FeatureCreator : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature {
            // Reads mirror the writeToParcel order; the !! throws if a null label was written.
            return Feature(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(drawableRes)
        out.writeString(featureName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Feature> = FeatureCreator()
    }
}
