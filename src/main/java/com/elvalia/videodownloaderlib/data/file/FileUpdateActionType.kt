/*
 * Names what a file update should do, for Gson and for parcels, where each value is sent as its
 * constant name.
 */
package com.elvalia.videodownloaderlib.data.file

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class FileUpdateActionType : Parcelable {

    /**
     * Gson reads and writes MOVE_TO_PRIVATE_FOLDER for this constant, but the parcel carries
     * MOVE_PRIVATE_FOLDER, so the two formats spell it differently.
     */
    @SerializedName("MOVE_TO_PRIVATE_FOLDER")
    MOVE_PRIVATE_FOLDER,

    @SerializedName("DELETE")
    DELETE,

    @SerializedName("UPDATE")
    UPDATE,

    @SerializedName("NONE")
    NONE;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileUpdateActionType> = object : Parcelable.Creator<FileUpdateActionType> {
            override fun createFromParcel(parcel: Parcel): FileUpdateActionType {
                // valueOf throws IllegalArgumentException for a string that names no constant.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FileUpdateActionType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
