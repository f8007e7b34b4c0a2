/*
 * Runs the app under Robolectric and drives its visible tab the way a page would: by calling the
 * WebView's registered JavaScript interface, by passing resource loads to its WebViewClient, or by
 * putting a link on the clipboard. It then checks the video info sheet's rows, header, error state
 * and the download request it starts. A MockWebServer dispatcher answers each request by looking
 * up its path in the shared served map, and the Twitter API base URL points at that server until
 * tearDown restores it. Helpers chain openSheet, awaitSheet and pumpUntil, alternating main-looper
 * idling with short sleeps so the app's network threads can answer.
 */
package com.elvalia.videodownloaderlib.ui.videoinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.file.FileDownloaderInstanceCreator;
import com.elvalia.videodownloaderlib.data.web.VideoInfoJavaScriptInterface;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;
import com.twitter.sdk.android.core.TwitterApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Finds a video on a page of the running app and lists its qualities in the video info sheet.
 * The sites are served by MockWebServer in their own shapes; their URLs come in as the page
 * hands them over (the page script's JsInterface call, a loaded resource, the clipboard) and,
 * for Twitter's API, through the base URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoInfoBottomSheetDialogTest {
    /**
     * Responses keyed by encoded URL path. The test thread fills this map while the server's
     * dispatcher threads read it, which is why it is a concurrent map.
     */
    private final Map<String, MockResponse> served = new ConcurrentHashMap<>();
    /**
     * Captured when the instance is built, before setUp rewrites the field. JUnit builds a new
     * instance for each test, so this holds the value that tearDown puts back.
     */
    private final String twitterBaseUrl = TwitterApiClient.baseUrl;
    private MockWebServer server;
    private FragmentActivity activity;
    private TabHolderFragment tab;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the path is matched, so query strings and fragments are ignored:
                // ".../dm/metadata?from=..." is answered by the "/dm/metadata" entry. Any path not
                // registered gets a 404.
                MockResponse response = served.get(request.getRequestUrl().encodedPath());
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // server.url("/") ends in a slash, so API paths such as "1.1/statuses/show.json" resolve
        // under the mock server.
        TwitterApiClient.baseUrl = server.url("/").toString();
        // The downloader outlives a test's app: let this app make its own.
        FileDownloaderInstanceCreator.INSTANCE = null;
        // Granted before the app starts. saveButtonWithoutStoragePermissionAsksForItInstead
        // revokes it again to take the other branch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = (FragmentActivity) StartApp.start();
        // Keeps the last visible TabHolderFragment in the manager's list. Each test drives that
        // tab's WebView and save button.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TabHolderFragment && fragment.isVisible()) {
                tab = (TabHolderFragment) fragment;
            }
        }
        assertNotNull(tab);
    }

    @After
    public void tearDown() throws Exception {
        TwitterApiClient.baseUrl = twitterBaseUrl;
        server.shutdown();
    }

    // Each site kind: the sheet lists the qualities and sizes computed from what is served.

    @Test
    public void facebookScriptClickOpensTheSheetWithTheVideoSize() throws Exception {
        serveVideo("/fb/v.mp4", 2_500_000);
        // The page's script calls in on WebView's JavaBridge thread, not on the main thread.
        Thread bridge = new Thread(() -> jsInterface().processPlayClick(
                server.url("/fb/v.mp4").toString(), server.url("/poster.jpg").toString(), "facebook"), "JavaBridge");
        bridge.start();
        // Joining makes sure processPlayClick has returned before the main looper is pumped to
        // wait for the sheet.
        bridge.join();

        VideoInfoBottomSheetDialog sheet = awaitSheet();
        pumpUntil(() -> sheet.getBinding().recyclerView.getChildCount() > 0);
        // The size comes from the Content-Length header: 2,500,000 / 1,048,576 = 2.384, which
        // shows as 2.38 MB.
        assertEquals(List.of("360P 2.38 MB"), rows(sheet));
        assertTrue(sheet.getBinding().headerText.getText().toString().startsWith("Facebook_"));
    }

    @Test
    public void instagramVideoIsListedAfterTheSaveButton() throws Exception {
        serveVideo("/instagram/v.mp4", 800_000);
        VideoInfoBottomSheetDialog sheet = tapSaveAfterPageCall(server.url("/instagram/v.mp4").toString(), "instagram");
        // 800,000 bytes is under 1 MB, so the size is shown in KB: 800,000 / 1024 = 781.25.
        assertEquals(List.of("360P 781.25 KB"), rows(sheet));
        assertTrue(sheet.getBinding().headerText.getText().toString().startsWith("Instagram_"));
    }

    @Test
    public void tiktokVideoIsListedAfterTheSaveButton() throws Exception {
        serveVideo("/tiktok/v.mp4", 3_000_000);
        VideoInfoBottomSheetDialog sheet = tapSaveAfterPageCall(server.url("/tiktok/v.mp4").toString(), "tiktok");
        // 3,000,000 / 1,048,576 = 2.861, which shows as 2.86 MB.
        assertEquals(List.of("360P 2.86 MB"), rows(sheet));
        assertTrue(sheet.getBinding().headerText.getText().toString().startsWith("Tiktok_"));
    }

    @Test
    public void plainVideoUrlIsListedAfterTheSaveButton() throws Exception {
        serveVideo("/media/clip.mp4", 1025);
        VideoInfoBottomSheetDialog sheet = tapSaveAfterPageCall(server.url("/media/clip.mp4").toString(), "instagram");
        // 1025 bytes is one byte over 1 KB, so the row stays and shows 1025 / 1024 = 1.0009 as
        // 1.00 KB.
        assertEquals(List.of("360P 1.00 KB"), rows(sheet));
    }

    @Test
    public void vimeoConfigListsItsProgressiveFilesByQuality() throws Exception {
        String config = "{\"request\":{\"files\":{\"progressive\":["
                + "{\"url\":\"" + server.url("/vimeo/360.mp4") + "\",\"quality\":\"360p\"},"
                + "{\"url\":\"" + server.url("/vimeo/1080.mp4") + "\",\"quality\":\"1080p\"},"
                + "{\"url\":\"" + server.url("/vimeo/240.mp4") + "\",\"quality\":\"240p\"},"
                + "{\"url\":\"" + server.url("/vimeo/164.mp4") + "\",\"quality\":\"164p\"},"
                + "{\"url\":\"" + server.url("/vimeo/720.mp4") + "\",\"quality\":\"720p\"}]}},"
                + "\"video\":{\"thumbs\":{\"base\":\"" + server.url("/vimeo/thumb.jpg") + "\"}}}";
        served.put("/vimeo/76979871/config", new MockResponse().setBody(config));
        serveVideo("/vimeo/1080.mp4", 9_000_000);
        serveVideo("/vimeo/720.mp4", 4_000_000);
        serveVideo("/vimeo/360.mp4", 1_500_000);
        serveVideo("/vimeo/240.mp4", 1024);
        serveVideo("/vimeo/164.mp4", 500_000);

        VideoInfoBottomSheetDialog sheet = tapSaveAfterPageCall(server.url("/vimeo/76979871/config").toString(), "vimeo");
        // The expected list runs from highest to lowest quality, not in config order. 240p is
        // served at 1024 bytes and does not appear, and neither does 164p. The sizes are
        // 9,000,000, 4,000,000 and 1,500,000 bytes divided by 1,048,576.
        assertEquals(List.of("1080P 8.58 MB", "720P 3.81 MB", "360P 1.43 MB"), rows(sheet));
        // The icon is the config's video.thumbs.base, not the poster URL passed to
        // processPlayClick.
        assertEquals(server.url("/vimeo/thumb.jpg").toString(), sheet.getAdapter().items.get(0).getIconUrl());
    }

    @Test
    public void dailymotionMetadataResourceLeadsToTheM3u8Qualities() throws Exception {
        String metadata = "{\"qualities\":{\"auto\":[{\"type\":\"application/x-mpegURL\",\"url\":\""
                + server.url("/dm/manifest.m3u8") + "\"}]},\"posters\":{\"1080\":\"" + server.url("/dm/poster.jpg") + "\"}}";
        served.put("/dm/metadata", new MockResponse().setBody(metadata));
        // Two streams are named 720. The expected list keeps only one 720P row, sized 7.63 MB from
        // /dm/720.mp4 (8,000,000 bytes), which is the first 720 stream in playlist order.
        served.put("/dm/manifest.m3u8", new MockResponse().setBody("#EXTM3U\n"
                + stream("380", "/dm/380.mp4") + stream("1080", "/dm/1080.mp4") + stream("720", "/dm/720.mp4")
                + stream("720", "/dm/720b.mp4") + stream("240", "/dm/240.mp4") + stream("144", "/dm/144.mp4")));
        serveVideo("/dm/1080.mp4", 20_000_000);
        serveVideo("/dm/720.mp4", 8_000_000);
        serveVideo("/dm/720b.mp4", 7_000_000);
        serveVideo("/dm/380.mp4", 3_000_000);
        serveVideo("/dm/240.mp4", 1000);
        serveVideo("/dm/144.mp4", 900_000);

        // The player loads its metadata as a page resource.
        WebView webView = tab.getBinding().webView;
        // The metadata URL carries the Dailymotion player path in its query. The dispatcher
        // ignores the query, so the request still gets the "/dm/metadata" body.
        webView.getWebViewClient().onLoadResource(webView,
                server.url("/dm/metadata") + "?from=https://www.dailymotion.com/player/metadata/video/x7tgad0");
        VideoInfoBottomSheetDialog sheet = tapSave();
        // 20,000,000 / 1,048,576 = 19.07 MB. The 240 stream at 1000 bytes and the 144 stream are
        // absent from the expected rows.
        assertEquals(List.of("1080P 19.07 MB", "720P 7.63 MB", "380P 2.86 MB"), rows(sheet));
        assertEquals(server.url("/dm/poster.jpg").toString(), sheet.getAdapter().items.get(0).getIconUrl());
    }

    @Test
    public void twitterLinkOnTheClipboardListsTheTweetsMp4Variants() throws Exception {
        served.put("/1.1/statuses/show.json", new MockResponse().setBody("{\"extended_entities\":{\"media\":[{"
                + "\"type\":\"video\",\"media_url_https\":\"" + server.url("/tw/thumb.jpg") + "\","
                + "\"video_info\":{\"duration_millis\":61000,\"variants\":["
                + "{\"content_type\":\"application/x-mpegURL\",\"url\":\"" + server.url("/tw/pl.m3u8") + "\"},"
                + "{\"content_type\":\"video/mp4\",\"url\":\"" + server.url("/tw/vid/480x270/a.mp4") + "\"},"
                + "{\"content_type\":\"video/mp4\",\"url\":\"" + server.url("/tw/vid/1280x720/b.mp4") + "\"},"
                + "{\"content_type\":\"video/mp4\",\"url\":\"" + server.url("/tw/vid/640x360/c.mp4") + "\"}]}}]}}"));
        serveVideo("/tw/vid/480x270/a.mp4", 1024);
        serveVideo("/tw/vid/1280x720/b.mp4", 6_000_000);
        serveVideo("/tw/vid/640x360/c.mp4", 2_000_000);

        clipboard().setPrimaryClip(ClipData.newPlainText("link", "https://twitter.com/someone/status/1357924680?s=20"));
        VideoInfoBottomSheetDialog sheet = tapSave();
        // The expected labels match the heights in the /WxH/ path segments: 1280x720 gives 720P at
        // 6,000,000 bytes (5.72 MB), and 640x360 gives 360P (1.91 MB). The m3u8 variant and the
        // 1024-byte 480x270 file are not listed.
        assertEquals(List.of("720P 5.72 MB", "360P 1.91 MB"), rows(sheet));
        // duration_millis 61000 is 61 seconds, which shows as minutes and seconds "01:01".
        assertEquals("01:01", sheet.getBinding().titleText.getText().toString());
        RecordedRequest apiCall = takeRequest("/1.1/statuses/show.json");
        // The id in the API request is the numeric status segment of the clipboard link, without
        // its "?s=20" query.
        assertEquals("1357924680", apiCall.getRequestUrl().queryParameter("id"));
    }

    // What the sheet shows when there is nothing to list.

    @Test
    public void servedErrorShowsTheNotFoundMessageWithoutSpinner() throws Exception {
        // A 500 with an HTML body, answered for the same metadata path the success case uses.
        served.put("/dm/metadata", new MockResponse().setResponseCode(500).setBody("<html>Server error</html>"));
        WebView webView = tab.getBinding().webView;
        webView.getWebViewClient().onLoadResource(webView,
                server.url("/dm/metadata") + "?from=https://www.dailymotion.com/player/metadata/video/x7tgad0");
        assertNotFound(openSheet());

        // Closed, the sheet can be opened again.
        sheet().getBinding().thumbnailView.performClick();
        // Tapping the thumbnail dismisses the sheet. settle lets the fragment transaction run so
        // the next lookup by tag finds nothing.
        settle();
        assertNull(sheet());
        // openSheet asserts that no sheet is open and the save button is still visible, so this
        // also checks that the found video survives the dismissal.
        assertNotFound(openSheet());
    }

    @Test
    public void foundUrlThatIsNoVideoShowsTheNotFoundMessage() throws Exception {
        // A page of 1 KB, not a video: items of 1 KB or less are dropped.
        serveVideo("/watch/page.html", 1024);
        // Called on the test thread here, unlike the Facebook case. The served Content-Length of
        // 1024 puts the only candidate at the cutoff.
        jsInterface().processPlayClick(server.url("/watch/page.html").toString(), "empty", "tiktok");
        assertNotFound(openSheet());
    }

    // Finding the video on the page, and the way to the sheet.

    @Test
    public void pageWithoutVideoKeepsTheSaveButtonHiddenAndOpensNoSheet() throws Exception {
        WebView webView = tab.getBinding().webView;
        // None of these inputs counts as a found video: a stylesheet, a Vimeo player URL without
        // "/config", a finished page, and a clipboard link that is not a tweet.
        webView.getWebViewClient().onLoadResource(webView, server.url("/site/style.css").toString());
        webView.getWebViewClient().onLoadResource(webView, "https://player.vimeo.com/video/76979871");
        webView.getWebViewClient().onPageFinished(webView, server.url("/site/index.html").toString());
        clipboard().setPrimaryClip(ClipData.newPlainText("link", "https://example.org/watch/1"));
        settle();
        assertEquals(View.GONE, tab.getBinding().menuButton.getVisibility());

        // The click is made directly on the hidden button, and no fragment tagged VideoInfo may
        // appear.
        tab.getBinding().menuButton.performClick();
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VideoInfo"));
    }

    @Test
    public void vimeoPlayerConfigResourceShowsTheSaveButton() throws Exception {
        WebView webView = tab.getBinding().webView;
        webView.getWebViewClient().onLoadResource(webView, "https://player.vimeo.com/video/76979871/config?autoplay=1");
        settle();
        assertEquals(View.VISIBLE, tab.getBinding().menuButton.getVisibility());
        // The stored source is the resource URL as loaded, query string included.
        assertEquals("https://player.vimeo.com/video/76979871/config?autoplay=1", tab.getTabViewModel().videoInfo.getSource());
    }

    @Test
    public void saveButtonWithoutStoragePermissionAsksForItInstead() throws Exception {
        // Revoked after setUp granted it, so the page call still reports a video but the tap has
        // to ask for permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        jsInterface().processPlayClick(server.url("/instagram/v.mp4").toString(), "empty", "instagram");
        settle();
        tab.getBinding().menuButton.performClick();
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VideoInfo"));
        // The fragment's own request code, 1967, in the low 16 bits of the activity's.
        assertEquals(1967, shadowOf(activity).getLastRequestedPermission().requestCode & 0xffff);
    }

    // Choosing a quality, renaming, and handing the choice to the download.

    @Test
    public void chosenQualityUnderItsNewNameIsHandedToTheDownload() throws Exception {
        String config = "{\"request\":{\"files\":{\"progressive\":["
                + "{\"url\":\"" + server.url("/vimeo/720.mp4") + "\",\"quality\":\"720p\"},"
                + "{\"url\":\"" + server.url("/vimeo/360.mp4") + "\",\"quality\":\"360p\"}]}},"
                + "\"video\":{\"thumbs\":{\"base\":\"" + server.url("/vimeo/thumb.jpg") + "\"}}}";
        served.put("/vimeo/1/config", new MockResponse().setBody(config));
        serveVideo("/vimeo/720.mp4", 4_000_000);
        serveVideo("/vimeo/360.mp4", 1_500_000);
        VideoInfoBottomSheetDialog sheet = tapSaveAfterPageCall(server.url("/vimeo/1/config").toString(), "vimeo");
        RecyclerView list = sheet.getBinding().recyclerView;

        // Rows run from highest to lowest quality, so child 1 is the 360p row. Selecting it clears
        // the selection on row 0.
        list.getChildAt(1).performClick();
        settle();
        assertFalse(sheet.getAdapter().items.get(0).isSelected());
        assertTrue(sheet.getAdapter().items.get(1).isSelected());

        sheet.getBinding().headerText.performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        TextView name = rename.findViewById(R.id.name);
        // A name containing "/" is refused with a toast and the rename dialog stays open. A plain
        // name is then accepted, and it closes the dialog and replaces the header.
        name.setText("bad/name");
        rename.findViewById(R.id.rename).performClick();
        assertEquals(sheet.getString(R.string.video_name_not_valid_message), ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        name.setText("My clip");
        rename.findViewById(R.id.rename).performClick();
        settle();
        assertFalse(rename.isShowing());
        assertEquals("My clip", sheet.getBinding().headerText.getText().toString());

        // The footer starts the download and closes the sheet.
        sheet.getBinding().footerText.performClick();
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VideoInfo"));
        Intent download;
        // Started services are read in order, skipping any without the download request extra.
        // getNextStartedService returns null when none are left, which ends the loop and fails the
        // assertion below.
        do {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (download != null && !download.hasExtra("KEY_DOWNLOAD_REQUEST"));
        assertNotNull(download);
        JSONObject videoInfo = new JSONObject(download.getStringExtra("KEY_DOWNLOAD_REQUEST")).getJSONObject("videoInfo");
        assertEquals("My clip", videoInfo.getString("name"));
        assertEquals(server.url("/vimeo/360.mp4").toString(), videoInfo.getString("downloadUrl"));
        assertEquals(360, videoInfo.getInt("quality"));
        // videoSize is the 1,500,000 from the 360p file's Content-Length header, not the rounded
        // 1.43 MB shown in its row.
        assertEquals(1_500_000, videoInfo.getDouble("videoSize"), 0);
        assertTrue(videoInfo.getLong("downloadTime") > 0);
    }

    /** One stream of a Dailymotion master playlist, in its served shape. */
    private String stream(String name, String path) {
        // Each stream writes an EXT-X-STREAM-INF line whose PROGRESSIVE-URI points at the .mp4
        // path, then its own .m3u8 URI. The "#cell=core" fragment is not sent to the server, so
        // the .mp4 entry still matches. The .m3u8 paths are never registered and would get a 404.
        return "#EXT-X-STREAM-INF:BANDWIDTH=1000,CODECS=\"avc1.64002a,mp4a.40.2\",NAME=\"" + name
                + "\",PROGRESSIVE-URI=\"" + server.url(path) + "#cell=core\",FRAME-RATE=25.000\n"
                + server.url(path.replace(".mp4", ".m3u8")) + "#cell=core\n";
    }

    private void serveVideo(String path, long size) {
        // No body is set, so the header alone carries the size the sheet reports.
        served.put(path, new MockResponse().setHeader("Content-Length", size));
    }

    private VideoInfoJavaScriptInterface jsInterface() {
        // Fetches the object the tab registered on its WebView under the name "JsInterface",
        // through Robolectric's WebView shadow.
        return (VideoInfoJavaScriptInterface) shadowOf(tab.getBinding().webView).getJavascriptInterface("JsInterface");
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The page script reports a video; the save button shows, and a tap on it opens the sheet. */
    private VideoInfoBottomSheetDialog tapSaveAfterPageCall(String videoUrl, String site) throws Exception {
        // Every site gets the same poster URL. Vimeo and Dailymotion replace it with the icon from
        // their own data.
        jsInterface().processPlayClick(videoUrl, server.url("/poster.jpg").toString(), site);
        return tapSave();
    }

    private VideoInfoBottomSheetDialog tapSave() throws Exception {
        VideoInfoBottomSheetDialog sheet = openSheet();
        // Returns as soon as one row is attached. The assertions that follow make sure the list is
        // showing instead of the error text.
        pumpUntil(() -> sheet.getBinding().recyclerView.getChildCount() > 0);
        assertTrue(sheet.getBinding().recyclerView.isShown());
        assertFalse(sheet.getBinding().errorText.isShown());
        return sheet;
    }

    /** Taps the save button, which shows once a video was found, and returns the sheet it opens. */
    private VideoInfoBottomSheetDialog openSheet() throws Exception {
        // Lets earlier page calls and resource loads finish on the looper before the button's
        // visibility is checked.
        settle();
        assertNull(sheet());
        assertEquals(View.VISIBLE, tab.getBinding().menuButton.getVisibility());
        tab.getBinding().menuButton.performClick();
        return awaitSheet();
    }

    private VideoInfoBottomSheetDialog awaitSheet() throws Exception {
        // Waits until the fragment exists and has created its view, since the callers read its
        // binding right away.
        pumpUntil(() -> sheet() != null && sheet().getView() != null);
        assertNotNull(sheet());
        return sheet();
    }

    /** The message alone: no spinner, no list, no Download button. */
    private static void assertNotFound(VideoInfoBottomSheetDialog sheet) throws Exception {
        String notFound = sheet.getString(R.string.video_has_not_found);
        // The message may arrive after the sheet opens, so this waits for the text. The spinner,
        // list and footer are checked afterwards, because their state is only final once the text
        // is set.
        pumpUntil(() -> sheet.getBinding().errorText.getText().toString().equals(notFound));
        assertEquals(notFound, sheet.getBinding().errorText.getText().toString());
        assertTrue(sheet.getBinding().errorText.isShown());
        assertFalse(sheet.getView().findViewById(R.id.parse_progress).isShown());
        assertFalse(sheet.getBinding().recyclerView.isShown());
        assertFalse(sheet.getBinding().footerText.isShown());
    }

    private VideoInfoBottomSheetDialog sheet() {
        return (VideoInfoBottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag("VideoInfo");
    }

    /** Each listed quality as the sheet shows it: "720P 3.81 MB". */
    private static List<String> rows(VideoInfoBottomSheetDialog sheet) {
        RecyclerView list = sheet.getBinding().recyclerView;
        List<String> rows = new ArrayList<>();
        // Reads only the row views currently attached to the RecyclerView, in on-screen order, and
        // joins each quality label and size with one space.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.video_quality)).getText() + " "
                    + ((TextView) row.findViewById(R.id.video_size)).getText());
        }
        return rows;
    }

    private RecordedRequest takeRequest(String path) throws InterruptedException {
        RecordedRequest request;
        // Requests are taken in arrival order, and any on other paths are discarded. The loop
        // fails once no request arrives within a second.
        while ((request = server.takeRequest(1, TimeUnit.SECONDS)) != null) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                return request;
            }
        }
        throw new AssertionError("no request for " + path);
    }

    private static void settle() throws InterruptedException {
        // The condition is never met, so this always runs all 60 rounds of pumping.
        pumpUntil(() -> false);
    }

    /** Runs the main looper (bounded) while the network threads answer. */
    private static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        // At most 60 rounds, each advancing the main looper by 50 ms and sleeping 10 ms of real
        // time for network threads. If the condition is still false at the end, it returns without
        // failing, so callers assert the outcome themselves.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
