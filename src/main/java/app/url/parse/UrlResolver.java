/*
 * Contract for turning a URL string into ResolvedUrlData; UrlParser implements it.
 */
package app.url.parse;

import app.files.core.cache.ResolvedUrlData;

public interface UrlResolver {
    ResolvedUrlData parse(String url);
}
