/*
 * Describes one browser tab's saved state, with Gson keys pinned by SerializedName and a
 * hand-written Parcelable implementation. The parcel layout is three nullable strings and three
 * booleans stored as ints.
 */
package com.elvalia.videodownloaderlib.data.app

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TabItem(
    @SerializedName("iconAsBase64")
    var iconAsBase64: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("isTabSelected")
    var isTabSelected: Boolean = false,

    @SerializedName("isWebContentVisible")
    var isWebContentVisible: Boolean = false,

    @SerializedName("lastVisitedUrl")
    var lastVisitedUrl: String? = null,

    @SerializedName("isWebHistoryWillBeCleared")
    var isWebHistoryWillBeCleared : Boolean = false
) : Parcelable {

    /**
     * Parcels are read positionally, so adding or reordering fields here needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconAsBase64)
        parcel.writeString(title)
        parcel.writeInt(if (isTabSelected) 1 else 0)
        parcel.writeInt(if (isWebContentVisible) 1 else 0)
        parcel.writeString(lastVisitedUrl)
        parcel.writeInt(if (isWebHistoryWillBeCleared) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabItem> {
        override fun createFromParcel(parcel: Parcel): TabItem {
            // Arguments follow the write order exactly, and any nonzero int decodes as true to
            // match the 1/0 written.
            return TabItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TabItem?> {
            return arrayOfNulls(size)
        }
    }
}
