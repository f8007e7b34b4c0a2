package app.files.core.cache;

import k.k.b.g;

/**
 * Asks FileBox for the file behind one url.
 */
public final class UrlRequest {
    public final String url;

    public UrlRequest(String url) {
        g.f(url, "url");
        this.url = url;
    }
}
