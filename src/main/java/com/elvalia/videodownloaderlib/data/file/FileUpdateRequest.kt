/*
 * Describes one file change, made of cache paths, target paths, a new name, private cache paths
 * and the action to take, and carries it through a Parcel or Gson. The parcel layout is three
 * string lists and two strings in a fixed order that writeToParcel and createFromParcel must
 * share. With no arguments, the action is UPDATE and every other field is empty.
 */
package com.elvalia.videodownloaderlib.data.file

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FileUpdateRequest(
    @SerializedName("cachePaths")
    var cachePaths: List<String> = ArrayList(),
    @SerializedName("paths")
    var paths: List<String> = ArrayList(),
    @SerializedName("newName")
    var newName: String = "",
    @SerializedName("privateCachePaths")
    var privateCachePaths: List<String> = ArrayList(),
    @SerializedName("actionType")
    var actionType: FileUpdateActionType = FileUpdateActionType.UPDATE
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileUpdateRequest> = object : Parcelable.Creator<FileUpdateRequest> {
            override fun createFromParcel(parcel: Parcel): FileUpdateRequest {
                return FileUpdateRequest(
                    cachePaths = parcel.createStringArrayList()!!,
                    paths = parcel.createStringArrayList()!!,
                    newName = parcel.readString()!!,
                    privateCachePaths = parcel.createStringArrayList()!!,
                    actionType = FileUpdateActionType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<FileUpdateRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(cachePaths)
        parcel.writeStringList(paths)
        parcel.writeString(newName)
        parcel.writeStringList(privateCachePaths)
        // Written as the constant name, so a renamed constant fails valueOf when it is read back.
        parcel.writeString(actionType.name)
    }
}
