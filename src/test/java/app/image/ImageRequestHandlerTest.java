/*
 * Loads images through the app's own Picasso from a MockWebServer to check the FileBox request
 * handler. A successful fetch writes the bytes to a file and saves a record keyed by URL. A second
 * load comes from disk and moves lastReadDate forward. A 404 leaves no record. A record backdated
 * past seven days makes the next load go to the network again. The server's request count shows
 * which loads reached the network.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import app.files.core.cache.FileRecord;
import app.records.room.RecordRepositoryHolder;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 16: an image loaded through the app's Picasso is fetched once, recorded, then served from the cache. */
@RunWith(RobolectricTestRunner.class)
public class ImageRequestHandlerTest {
    /**
     * One thread is enough, because each load is awaited before the next one starts.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test has its own port, so its URLs differ from those in records left by
        // earlier tests.
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        worker.shutdownNow();
        server.shutdown();
    }

    /** Picasso's get() may not run on the main thread, which the test runs on. */
    private Bitmap load(Picasso picasso, String url) throws Exception {
        // A failure inside Picasso surfaces as ExecutionException, and the 20-second timeout turns
        // a stalled load into a TimeoutException.
        return worker.submit(() -> picasso.load(url).get()).get(20, TimeUnit.SECONDS);
    }

    /**
     * A 4x3 bitmap encoded as PNG gives the handler bytes it can decode.
     */
    private static byte[] png() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    @Test
    public void aServedErrorIsNotRecordedAndAnImageOlderThanSevenDaysIsFetchedAgain() throws Exception {
        // nanoTime in the path keeps this URL apart from any record already in the shared record
        // store.
        String url = server.url("/thumbs/" + System.nanoTime() + ".png").toString();
        Picasso picasso = PicassoHolder.picasso;
        server.enqueue(new MockResponse().setResponseCode(404));
        try {
            load(picasso, url);
            fail("a 404 gave an image");
        } catch (ExecutionException expected) {
            // The 404 reaches the caller as an IOException wrapped by the executor.
            assertTrue(expected.getCause() instanceof IOException);
        }
        // getByUrl gives a record with an empty url when there is none.
        assertEquals("", RecordRepositoryHolder.instance.getByUrl(url).blockingGet().url);

        server.enqueue(new MockResponse().setBody(new Buffer().write(png())));
        assertNotNull(load(picasso, url));
        FileRecord record = RecordRepositoryHolder.instance.getByUrl(url).blockingGet();
        // Backdating createdDate by 8 days puts it past the seven-day age, so the third load has
        // to fetch again.
        record.createdDate -= TimeUnit.DAYS.toMillis(8);
        RecordRepositoryHolder.instance.save(record).blockingAwait();
        server.enqueue(new MockResponse().setBody(new Buffer().write(png())));
        assertNotNull(load(picasso, url));
        // 3 requests: the 404, the first good fetch, and the refetch of the stale image.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void anImageIsFetchedOnceRecordedAndThenServedFromTheCache() throws Exception {
        Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // This response also sets a Content-Type header, which the other test's responses leave
        // out.
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray()))
                .setHeader("Content-Type", "image/png"));
        String url = server.url("/thumbs/" + System.nanoTime() + ".png").toString();
        // The Picasso that MyApplication.onCreate built, with the FileBox handler in it.
        Picasso picasso = PicassoHolder.picasso;
        assertNotNull(picasso);

        assertNotNull(load(picasso, url));
        // One request: the first load went to the network.
        assertEquals(1, server.getRequestCount());
        FileRecord record = RecordRepositoryHolder.instance.getByUrl(url).blockingGet();
        assertEquals(url, record.url);
        assertTrue(new File(record.originalFilePath).isFile());
        // The stored file has exactly the PNG's byte count, so the body was written unchanged.
        assertEquals(png.size(), new File(record.originalFilePath).length());

        // Taken before the second load, so a lastReadDate at or after it can only come from that
        // load.
        long beforeSecondLoad = System.currentTimeMillis();
        assertNotNull(load(picasso, url));
        // Still one request, so the second load was served from the cached file.
        assertEquals(1, server.getRequestCount());
        // Served from the cache counts as a read, which keeps the record from the 30-day cleanup.
        assertTrue(RecordRepositoryHolder.instance.getByUrl(url).blockingGet().lastReadDate >= beforeSecondLoad);
    }
}
