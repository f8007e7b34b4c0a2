package app.download.rx;

import app.model.UrlParser;

import k.k.b.g;

/**
 * Both fields are final, so they stay as set in the constructor.
 */
public final class TwitterVideoSource {
    public final c.k.d.a.a.r_2 twitterClient;
    public final UrlParser twitterDataExtractor;

    public TwitterVideoSource(c.k.d.a.a.r_2 twitterClient, UrlParser twitterDataExtractor) {
        g.e(twitterClient, "twitterClient");
        g.e(twitterDataExtractor, "twitterDataExtractor");
        this.twitterClient = twitterClient;
        this.twitterDataExtractor = twitterDataExtractor;
    }
}
