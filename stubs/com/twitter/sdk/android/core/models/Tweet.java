// Stand-in for Twitter Kit's Tweet model (com.twitter.sdk.android:twitter-core), which no registry
// here serves: the parts of a statuses/show answer that the app reads, filled by Gson.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {
    @SerializedName("entities")
    public TweetEntities entities;

    @SerializedName("extended_entities")
    public TweetEntities extendedEntities;
}
