/*
 * Carries the settings for the basic action dialogs as a Parcelable so they can travel in fragment
 * arguments. writeToParcel and createFromParcel walk the fields in the same order because a Parcel
 * is read by position. Adding, removing or reordering a field needs the same change in both
 * methods, or later fields read the wrong values.
 */
package com.elvalia.dialogslib.basic

import android.os.Parcel
import android.os.Parcelable

data class BasicActionDialogConfig(
    val title: Int,
    val description: Int? = null,
    val primaryButtonText: Int,
    val primaryButtonTextColor: Int? = null,
    val primaryButtonBackgroundColor: Int? = null,
    val secondaryButtonText: Int? = null,
    val secondaryButtonTextColor: Int? = null,
    val secondaryButtonBackgroundColor: Int? = null,
    val nativeAdLayout: Int? = null,
    val cancellable: Boolean = true,
    val dismissOnAction: Boolean = true
) : Parcelable {
    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents() = 0
    /**
     * Non-null Ints use writeInt, and nullable ones use writeValue so a null survives the round
     * trip; each Boolean is stored as one byte, 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(title)
        writeValue(description)
        writeInt(primaryButtonText)
        writeValue(primaryButtonTextColor)
        writeValue(primaryButtonBackgroundColor)
        writeValue(secondaryButtonText)
        writeValue(secondaryButtonTextColor)
        writeValue(secondaryButtonBackgroundColor)
        writeValue(nativeAdLayout)
        writeByte(if (cancellable) 1 else 0)
        writeByte(if (dismissOnAction) 1 else 0)
    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<BasicActionDialogConfig> {
        /**
         * A value written as null reads back as null, and as? Int keeps it a nullable Int; any
         * non-zero byte reads as true, so 1 gives true and 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel) = BasicActionDialogConfig(
            title = parcel.readInt(),
            description = parcel.readValue(Int::class.java.classLoader) as? Int,
            primaryButtonText = parcel.readInt(),
            primaryButtonTextColor = parcel.readValue(Int::class.java.classLoader) as? Int,
            primaryButtonBackgroundColor = parcel.readValue(Int::class.java.classLoader) as? Int,
            secondaryButtonText = parcel.readValue(Int::class.java.classLoader) as? Int,
            secondaryButtonTextColor = parcel.readValue(Int::class.java.classLoader) as? Int,
            secondaryButtonBackgroundColor = parcel.readValue(Int::class.java.classLoader) as? Int,
            nativeAdLayout = parcel.readValue(Int::class.java.classLoader) as? Int,
            cancellable = parcel.readByte().toInt() != 0,
            dismissOnAction = parcel.readByte().toInt() != 0
        )

        /**
         * Elements start as null, as the Parcelable array contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<BasicActionDialogConfig>(size)
    }
}
