/*
 * Turns typed text into a browser action. Text that looks like an address goes to the load
 * callback, and other text becomes a search URL for the chosen engine. Two engine positions use
 * the post callback instead.
 */
package app.network;

import android.net.Uri;
import android.webkit.URLUtil;

import com.elvalia.videodownloaderlib.data.web.SearchEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import k.k.b.Intrinsics;

import kotlin.text.Regex;

public final class SearchUrlKt {
    /**
     * Input that matches the pattern is loaded as an address, given a scheme when it has none.
     * Anything else becomes a search on the chosen engine.
     */
    public static final void loadSearchUrl(String query, SearchEngine searchEngine, Function1<? super String, Unit> onLoadUrlListener, Function2<? super String, ? super String, Unit> onPostUrlListener) {
        Intrinsics.e(query, "query");
        Intrinsics.e(searchEngine, "searchEngine");
        Intrinsics.e(onLoadUrlListener, "onLoadUrlListener");
        Intrinsics.e(onPostUrlListener, "onPostUrlListener");

        // Regex.matches must cover the whole query. The bracketed part is one character class of
        // letters, digits and the listed symbols, taken 2 to 256 times, followed by a dot, a
        // lowercase ending of 2 to 6 letters and an optional path. "example.com" matches, while
        // "cats and dogs" fails on its spaces.
        if (new Regex("[(http(s)?)://(www.)?a-zA-Z0-9@:%._+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_+.~#?&//=]*)").matches(query)) {
            onLoadUrlListener.invoke(URLUtil.isNetworkUrl(query) ? query : URLUtil.guessUrl(query));
        } else {
            // Uri.encode percent-encodes the text, so "cats & dogs" becomes "cats%20%26%20dogs".
            String encodedQuery = Uri.encode(query);
            // Engines are picked by enum ordinal, so reordering SearchEngine changes which site
            // each case calls. Ordinal 0 and any ordinal above 10 fall to the default Google
            // search.
            switch (searchEngine.ordinal()) {
                case 4: {
                    onLoadUrlListener.invoke("https://search.yahoo.com/search?p=" + encodedQuery);
                    return;
                }
                case 3: {
                    onLoadUrlListener.invoke("https://www.bing.com/search?q=" + encodedQuery);
                    return;
                }
                case 1: {
                    onLoadUrlListener.invoke("https://www.google.com/search?q=" + encodedQuery);
                    return;
                }
                case 7: {
                    onLoadUrlListener.invoke("https://duckduckgo.com/?q=" + encodedQuery);
                    return;
                }
                case 5: {
                    // Ordinal 5 posts the raw, unencoded query as the body, while ordinal 6 posts
                    // a "query=" form field with the encoded text.
                    onPostUrlListener.invoke("https://www.startpage.com/sp/search", query);
                    return;
                }
                case 6: {
                    onPostUrlListener.invoke("https://www.startpage.com/sp/search", "query=" + encodedQuery);
                    return;
                }
                case 8: {
                    onLoadUrlListener.invoke("https://duckduckgo.com/?q=" + encodedQuery);
                    return;
                }
                case 10: {
                    onLoadUrlListener.invoke("https://yandex.com.tr/search/?text=" + encodedQuery);
                    return;
                }
                case 9: {
                    onLoadUrlListener.invoke("http://www.baidu.com/s?wd=" + encodedQuery);
                    return;
                }
                case 2: {
                    onLoadUrlListener.invoke("https://www.ask.com/web?o=0&l=dir&qo=homepageSearchBox&q=" + encodedQuery);
                    return;
                }
                default: {
                    onLoadUrlListener.invoke("https://www.google.com/search?q=" + encodedQuery);
                    return;
                }
            }
        }
    }
}
