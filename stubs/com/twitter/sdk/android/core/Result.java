// Stand-in for Twitter Kit's Result (com.twitter.sdk.android:twitter-core), which no registry here
// serves: the parsed body of a successful response and the response itself.
package com.twitter.sdk.android.core;

import retrofit2.Response;

public class Result<T> {
    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
