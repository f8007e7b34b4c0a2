// Stand-in for Twitter Kit's MediaEntity model (com.twitter.sdk.android:twitter-core), which no
// registry here serves: one attached photo, video or GIF, filled by Gson.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class MediaEntity {
    @SerializedName("type")
    public String type;

    @SerializedName("media_url_https")
    public String mediaUrlHttps;

    @SerializedName("video_info")
    public VideoInfo videoInfo;
}
