package app.download.rx;

import app.model.UrlParser;

import com.twitter.sdk.android.core.TwitterApiClient;

import k.k.b.g;

/**
 * Holds a Twitter API client and a UrlParser. Each constructor argument is passed to g.e with its
 * parameter name before being stored, and the class declares no methods.
 */
public final class TwitterVideoSource {
    public final TwitterApiClient twitterClient;
    public final UrlParser twitterDataExtractor;

    public TwitterVideoSource(TwitterApiClient twitterClient, UrlParser twitterDataExtractor) {
        g.e(twitterClient, "twitterClient");
        g.e(twitterDataExtractor, "twitterDataExtractor");
        this.twitterClient = twitterClient;
        this.twitterDataExtractor = twitterDataExtractor;
    }
}
