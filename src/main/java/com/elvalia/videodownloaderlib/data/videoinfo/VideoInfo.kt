/*
 * Holds one video's metadata and download progress. Gson serialises it under the annotated names,
 * and Android passes it between components as a Parcelable. writeToParcel and CREATOR must handle
 * all twelve properties in the same order and with the same types, so adding a property means
 * changing both. createEmpty gives a blank instance.
 */
package com.elvalia.videodownloaderlib.data.videoinfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b
import com.elvalia.videodownloaderlib.data.download.DownloadState

data class VideoInfo(
    @b("name")
    val name: String? = null,

    @b("downloadUrl")
    val downloadUrl: String? = null,

    @b("iconUrl")
    val iconUrl: String? = "https://wallpaper.dog/large/961984.jpg",

    @b("durationInMilliSeconds")
    val durationInMilliSeconds: Long = 0,

    @b("baseURL")
    var baseURL: String? = null,

    @b("quality")
    var quality: Int = 0,

    @b("videoSize")
    var videoSize: Float = 0f,

    @b("progress")
    var progress: Float = 0f,

    @b("isSelected")
    var isSelected: Boolean = false,

    @b("downloadState")
    var downloadState: DownloadState? = null,

    @b("downloadTime")
    var downloadTime: Long = 0,

    var isInSelectionState: Boolean = false,
) : Parcelable {

    /**
     * Writes fields in constructor order. createFromParcel reads by position, so reordering any
     * write here corrupts every field read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(downloadUrl)
        parcel.writeString(iconUrl)
        parcel.writeLong(durationInMilliSeconds)
        parcel.writeString(baseURL)
        parcel.writeInt(quality)
        parcel.writeFloat(videoSize)
        parcel.writeFloat(progress)
        // Booleans travel as 1 or 0 ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        // A presence flag precedes the optional download state.
        val downloadState = this.downloadState
        if (downloadState != null) {
            parcel.writeInt(1)
            parcel.writeString(downloadState.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(downloadTime)
        parcel.writeInt(if (isInSelectionState) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoInfo> {
            override fun createFromParcel(parcel: Parcel): VideoInfo {
                return VideoInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) DownloadState.valueOf(parcel.readString()!!) else null,
                    parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<VideoInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Unlike the default constructor, this sets iconUrl and the other strings to empty rather
         * than null or the preset icon.
         */
        fun createEmpty(): VideoInfo {
            return VideoInfo("", "", "", 0L, "", 0, 0f, 0f, false, null, 0L, false)
        }
    }
}
