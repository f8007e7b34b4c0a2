/*
 * Enumerates the social media types and makes them Parcelable. Each constant is written as its
 * name string and rebuilt with valueOf, so both sides depend only on constant names, not ordinals.
 */
package com.elvalia.videodownloaderlib.data.app

import android.os.Parcel
import android.os.Parcelable

enum class SocialMediaType : Parcelable {
    FACEBOOK,
    INSTAGRAM,
    VIMEO,
    DAILY_MOTION,
    TWITTER,
    TIKTOK;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SocialMediaType> {
        override fun createFromParcel(parcel: Parcel): SocialMediaType {
            // Throws if the read string is null or matches no constant name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SocialMediaType?> {
            return arrayOfNulls(size)
        }
    }
}
