/*
 * Lists the stages a download can report, with a Gson name for each constant, and parcels a state
 * as its constant name.
 */
package com.elvalia.videodownloaderlib.data.download

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class DownloadState : Parcelable {

    @SerializedName("CANCELLED")
    CANCELLED,

    @SerializedName("FAILED")
    FAILED,

    @SerializedName("COMPLETED")
    COMPLETED,

    @SerializedName("STARTED")
    STARTED,

    @SerializedName("DOWNLOADING")
    DOWNLOADING;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadState> = object : Parcelable.Creator<DownloadState> {
            override fun createFromParcel(parcel: Parcel): DownloadState {
                // valueOf throws IllegalArgumentException when the string matches no constant, so
                // a renamed constant cannot read parcels written under the old name.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DownloadState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name is written rather than the ordinal, so reordering constants keeps parcels
        // readable.
        parcel.writeString(name)
    }
}
