/*
 * Describes an update prompt: its update type, the app icon, the app name and an optional
 * description string. It is parcelled so it can travel in fragment arguments. The enum goes in by
 * ordinal, and the nullable description goes in through writeValue so that null survives the round
 * trip.
 */
package com.elvalia.dialogslib.updateapp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class UpdateAppDialogConfig(
    val updateType: UpdateType,
    @DrawableRes val appIconRes: Int,
    @StringRes val appNameRes: Int,
    @StringRes val descriptionRes: Int?
) : Parcelable {
    /**
     * Reading values()[ordinal] ties parcelled data to the enum's declaration order, so reordering
     * the constants changes what a stored value means. readValue gives back null when null was
     * written, and "as? Int" keeps it null.
     */
    constructor(parcel: Parcel) : this(
        updateType = UpdateType.values()[parcel.readInt()],
        appIconRes = parcel.readInt(),
        appNameRes = parcel.readInt(),
        descriptionRes = parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(updateType.ordinal)
        parcel.writeInt(appIconRes)
        parcel.writeInt(appNameRes)
        parcel.writeValue(descriptionRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateAppDialogConfig> {
        override fun createFromParcel(parcel: Parcel): UpdateAppDialogConfig {
            return UpdateAppDialogConfig(parcel)
        }

        override fun newArray(size: Int): Array<UpdateAppDialogConfig?> {
            return arrayOfNulls(size)
        }
    }
}
