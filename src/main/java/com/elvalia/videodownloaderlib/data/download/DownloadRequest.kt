/*
 * Bundles the save paths, file paths, video details and a gallery-sync flag for one download, so
 * the request can be passed as a Parcelable or serialized by Gson under the listed names.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: the two string lists,
 * then the VideoInfo, then the flag as an int.
 */
package com.elvalia.videodownloaderlib.data.download

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo

data class DownloadRequest(
    @SerializedName("savePaths")
    var savePaths: List<String> = listOf(),
    @SerializedName("filePaths")
    var filePaths: List<String> = listOf(),
    @SerializedName("videoInfo")
    var videoInfo: VideoInfo = VideoInfo.createEmpty(),
    @SerializedName("isGallerySyncActive")
    var isGallerySyncActive: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadRequest> = object : Parcelable.Creator<DownloadRequest> {
            override fun createFromParcel(parcel: Parcel): DownloadRequest {
                // Reads fields in the exact order writeToParcel wrote them; changing either side
                // alone shifts every later read.
                return DownloadRequest(
                    savePaths = parcel.createStringArrayList()!!,
                    filePaths = parcel.createStringArrayList()!!,
                    videoInfo = VideoInfo.CREATOR.createFromParcel(parcel),
                    isGallerySyncActive = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DownloadRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(savePaths)
        parcel.writeStringList(filePaths)
        // VideoInfo is written inline with its own writer, so it must be read back with
        // VideoInfo.CREATOR at this same position.
        videoInfo.writeToParcel(parcel, 0)
        // Stored as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (isGallerySyncActive) 1 else 0)
    }
}
