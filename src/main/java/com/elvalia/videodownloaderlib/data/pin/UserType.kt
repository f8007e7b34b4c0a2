/*
 * Parcelable enum that writes only the constant's name and restores it through valueOf, so
 * reordering constants keeps parcels readable but renaming one does not.
 */
package com.elvalia.videodownloaderlib.data.pin

import android.os.Parcel
import android.os.Parcelable

enum class UserType(
  ) : Parcelable {
    SIGNED(),
    UNSIGNED();

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<UserType> {
        override fun createFromParcel(source: Parcel): UserType {
            // Throws if the string read is null or names no constant.
            return UserType.valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<UserType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserType> = Creator()
    }
}
