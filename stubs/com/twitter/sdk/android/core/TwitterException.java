// Stand-in for Twitter Kit's TwitterException (com.twitter.sdk.android:twitter-core), which no
// registry here serves: a failed API request.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }

    public TwitterException(String message, Throwable cause) {
        super(message, cause);
    }
}
