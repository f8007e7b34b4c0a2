/*
 * Holds one saved video's path, size, name, URLs, cache path and privacy flag under Gson field
 * names, plus two mutable selection flags. As a Parcelable, writeToParcel writes the fields in
 * constructor order, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.elvalia.videodownloaderlib.data.file

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SavedVideoItem(

  @SerializedName(value = "path")
  val path: String? = null,

  @SerializedName(value = "size")
  val size: Float? = null,

  @SerializedName(value = "name")
  var name: String? = null,

  @SerializedName(value = "url")
  val url: String? = null,

  @SerializedName(value = "iconUrl")
  val iconUrl: String? = null,

  @SerializedName(value = "cachePath")
  val cachePath: String? = null,

  @SerializedName(value = "baseUrl")
  val baseUrl: String? = null,

  @SerializedName(value = "isPrivate")
  val isPrivate: Boolean = false,

  var isSelected: Boolean = false,

  var isInSelectionState: Boolean = false
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(path)
    // A flag marks whether the nullable size follows
    size?.let {
      parcel.writeInt(1)
      parcel.writeFloat(it)
    }
    // With no size, only the 0 flag is written, so the reader skips the float: size 12.5 writes 1
    // then 12.5, while null writes just 0.
    if (size == null) {
      parcel.writeInt(0)
    }
    parcel.writeString(name)
    parcel.writeString(url)
    parcel.writeString(iconUrl)
    parcel.writeString(cachePath)
    parcel.writeString(baseUrl)
    // Booleans travel as the ints 1 or 0, and the reader takes any nonzero value as true.
    parcel.writeInt(if (isPrivate) 1 else 0)
    parcel.writeInt(if (isSelected) 1 else 0)
    parcel.writeInt(if (isInSelectionState) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SavedVideoItem> {
    override fun createFromParcel(parcel: Parcel): SavedVideoItem {
      // The reads are passed by position, so their order must match both the constructor
      // parameters and the write order.
      return SavedVideoItem(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<SavedVideoItem?> {
      return arrayOfNulls(size)
    }
  }
}
