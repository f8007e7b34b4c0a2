/*
 * Checks that building a new FileBox runs a one-time sync over its cache folder and record
 * database before it serves. The sync drops records whose file is missing, whose recorded length
 * differs from the file, or whose last read is 31 days old, and deletes any file that has no
 * record. The test seeds four files and four records through its own Room database of the same
 * name, then closes it. It clears the reflected singleton so getInstance constructs a fresh box,
 * and waits on that box's synced completable. Afterwards it puts the earlier box and repository
 * back, because the app's Picasso still holds them.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import app.files.core.cache.FileBox;
import app.files.core.cache.FileRecord;
import app.lib.filebox.core.FileBoxConfig;
import app.records.room.RecordMapper;
import app.records.room.RecordRepositoryHolder;
import app.records.room.RecordRepositoryImpl;

import com.elvalia.filebox.core.DirectoryType;
import com.elvalia.filebox.recorder.client.RecordDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 16: the sync that a new FileBox runs cleans stale records and files before it serves. */
@RunWith(RobolectricTestRunner.class)
public class CacheSyncTest {
    /**
     * Captured once, so every seeded record shares one read time and the unread record is exactly
     * 31 days before it.
     */
    private final long now = System.currentTimeMillis();
    private File folder;

    /**
     * Writes length zero bytes under folder, so folder must already be set before any call.
     */
    private File file(String name, int length) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[length]);
        }
        return file;
    }

    /**
     * The path points into folder whether or not a file exists there. lastRead is passed for both
     * date arguments, and length is the size the sync compares with the file on disk.
     */
    private FileRecord record(String name, long lastRead, long length) {
        String path = new File(folder, name).getAbsolutePath();
        return new FileRecord("http://localhost/" + name, path, name, name, ".png", lastRead, lastRead, "", length);
    }

    @Test
    public void aNewFileBoxDeletesStaleRecordsAndFiles() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The box outlives a test's app; let the one from MyApplication finish its own sync first.
        Field instance = FileBox.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // get(null) reads the static field; it is null when no app has built a box yet.
        FileBox previous = (FileBox) instance.get(null);
        if (previous != null) {
            // Waiting here keeps the earlier box's sync from working on the same folder and
            // database while this test seeds them.
            previous.synced.blockingAwait(20, TimeUnit.SECONDS);
        }
        // Same folder name as the one given to FileBoxConfig below, so the new box syncs exactly
        // these files.
        folder = new File(app.getExternalCacheDir(), "file_box");
        folder.mkdirs();
        File kept = file("kept.png", 10);
        File orphan = file("orphan.png", 10);
        File shorter = file("short.png", 10);
        File unread = file("unread.png", 10);
        // Same database name the box opens, so its sync reads these rows; closing the database
        // after seeding releases it before the box opens its own.
        RecordDatabase database = Room.databaseBuilder(app, RecordDatabase.class, "file_box_records").build();
        RecordRepositoryImpl seed = new RecordRepositoryImpl(new RecordMapper(), database);
        seed.save(record("kept.png", now, 10)).blockingAwait();
        // gone.png has a record but no file on disk.
        seed.save(record("gone.png", now, 10)).blockingAwait();
        // The record says 100 bytes while short.png holds 10, so only the length mismatch can
        // remove it.
        seed.save(record("short.png", now, 100)).blockingAwait();
        // The file exists with the right length, so only its 31-day-old read date can remove it.
        seed.save(record("unread.png", now - TimeUnit.DAYS.toMillis(31), 10)).blockingAwait();
        database.close();

        // A new box, made as MyApplication makes it, runs the sync once.
        instance.set(null, null);
        // With the static cleared, getInstance has to construct a box, and construction starts the
        // sync.
        FileBox box = FileBox.getInstance(app, new FileBoxConfig(TimeUnit.DAYS.toMillis(7L), DirectoryType.EXTERNAL, "file_box", null));
        try {
            // With a timeout, blockingAwait returns false instead of throwing when the sync hasn't
            // finished, so a hang fails this assert.
            assertTrue(box.synced.blockingAwait(20, TimeUnit.SECONDS));
        } finally {
            // The app's Picasso keeps the previous box: later tests find it and its records again.
            if (previous != null) {
                instance.set(null, previous);
                // The repository holder must point back at the earlier box's recorder too, or
                // later tests would read this box's records.
                RecordRepositoryHolder.instance = previous.recorder;
            }
        }

        List<String> urls = new ArrayList<>();
        for (FileRecord record : box.recorder.getAll().blockingGet()) {
            urls.add(record.url);
        }
        // Only kept.png survives: gone (no file), short (10 vs 100 bytes) and unread (31 days) are
        // all dropped.
        assertEquals(List.of("http://localhost/kept.png"), urls);
        assertTrue(kept.isFile());
        // orphan.png had a file but no record, so the sync deleted the file.
        assertFalse(orphan.exists());
        assertFalse(shorter.exists());
        assertFalse(unread.exists());
    }
}
