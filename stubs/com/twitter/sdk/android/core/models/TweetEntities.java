// Stand-in for Twitter Kit's TweetEntities model (com.twitter.sdk.android:twitter-core), which no
// registry here serves: a tweet's attached media, filled by Gson.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TweetEntities {
    @SerializedName("media")
    public List<MediaEntity> media;
}
