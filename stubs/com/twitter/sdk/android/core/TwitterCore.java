// Stand-in for Twitter Kit's TwitterCore (com.twitter.sdk.android:twitter-core), which no registry
// here serves. Only the API part the app calls: one shared TwitterApiClient, with no sign-in.
package com.twitter.sdk.android.core;

public final class TwitterCore {
    private static TwitterCore instance;

    private TwitterApiClient apiClient;
    private String apiClientBaseUrl;

    public static synchronized TwitterCore getInstance() {
        if (instance == null) {
            instance = new TwitterCore();
        }
        return instance;
    }

    public synchronized TwitterApiClient getApiClient() {
        // A client built for another base URL setting is built again.
        if (apiClient == null || !TwitterApiClient.baseUrl.equals(apiClientBaseUrl)) {
            apiClientBaseUrl = TwitterApiClient.baseUrl;
            apiClient = new TwitterApiClient();
        }
        return apiClient;
    }
}
