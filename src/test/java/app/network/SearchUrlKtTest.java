package app.network;

import static org.junit.Assert.assertEquals;

import com.elvalia.videodownloaderlib.data.web.SearchEngine;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class SearchUrlKtTest {

    /**
     * JUnit makes a new instance per test, so each test starts with empty lists.
     */
    private final List<String> loaded = new ArrayList<>();
    private final List<String> posted = new ArrayList<>();

    private void search(String query, SearchEngine engine) {
        // The lambdas return Unit.INSTANCE because Kotlin function types must return a value.
        SearchUrlKt.loadSearchUrl(query, engine,
                url -> { loaded.add(url); return Unit.INSTANCE; },
                (url, body) -> { posted.add(url + " " + body); return Unit.INSTANCE; });
    }

    @Test
    public void aUrlIsLoadedGivenASchemeWhenItHasNone() {
        search("example.com/page", SearchEngine.BING);
        search("https://example.com/page?v=1", SearchEngine.BING);
        assertEquals(List.of("http://example.com/page", "https://example.com/page?v=1"), loaded);
    }

    @Test
    public void textGoesToTheChosenEngine() {
        search("cats", SearchEngine.BING);
        search("cats", SearchEngine.YANDEX_RUSSIAN);
        search("cats", SearchEngine.CUSTOM_URL);
        assertEquals(List.of("https://www.bing.com/search?q=cats",
                "https://yandex.com.tr/search/?text=cats",
                "https://www.google.com/search?q=cats"), loaded);
    }

    @Test
    public void searchTextIsEncodedSoSignsStayInTheQuery() {
        search("tom & jerry #1", SearchEngine.BING);
        search("c++", SearchEngine.START_PAGE_MOBILE);
        // Space, & and # become %20, %26 and %23, so "tom & jerry #1" can't split or cut off the
        // query.
        assertEquals(List.of("https://www.bing.com/search?q=tom%20%26%20jerry%20%231"), loaded);
        // "c++" becomes c%2B%2B, so the pluses aren't read back as spaces; the mobile engine posts
        // it with a query= prefix.
        assertEquals(List.of("https://www.startpage.com/sp/search query=c%2B%2B"), posted);
    }

    @Test
    public void startPageSearchesArePosted() {
        search("cats", SearchEngine.START_PAGE);
        search("cats", SearchEngine.START_PAGE_MOBILE);
        // START_PAGE posts the bare text as body, while START_PAGE_MOBILE prefixes it with query=.
        assertEquals(List.of("https://www.startpage.com/sp/search cats",
                "https://www.startpage.com/sp/search query=cats"), posted);
    }
}
