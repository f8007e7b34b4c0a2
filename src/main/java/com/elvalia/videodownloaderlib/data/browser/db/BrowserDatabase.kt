/*
 * Room database holding browsing history and bookmarks, built at most once per process through a
 * double-checked singleton. When the database file is first created, a callback seeds three
 * default bookmarks on a background thread. Each seeded bookmark takes its url from a string
 * resource and its icon from a drawable resource encoded to Base64. Other code reaches the two
 * tables through historyDao and bookmarkDao.
 */
package com.elvalia.videodownloaderlib.data.browser.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.res.drawable.DrawableResources
import com.elvalia.videodownloaderlib.R
import app.res.drawable.drawableToBase64
import java.util.concurrent.Executors

/**
 * Schema version 1 covers both entity tables. Changing an entity needs a higher version and a
 * migration, or Room refuses to open the file.
 */
@Database(entities = [HistoryItem::class, BookmarkItem::class], version = 1)
internal abstract class BrowserDatabase : RoomDatabase() {

    abstract fun historyDao() : HistoryDao
    abstract fun bookmarkDao() : BookmarkDao

    companion object {

        private const val HISTORY_DATABASE_NAME = "lyrebird_video_downloader_local.db"

        /**
         * Volatile, so a thread reading INSTANCE outside the lock sees a fully published instance.
         */
        @Volatile
        private var INSTANCE : BrowserDatabase? = null

        fun getInstance(context: Context): BrowserDatabase {
            // The unlocked check skips synchronization once the database is built. The elvis
            // inside the lock stops two threads that both passed the check from building it twice.
            if (INSTANCE == null) {
                synchronized(BrowserDatabase::class.java) {
                    // Uses applicationContext so the long-lived singleton does not hold on to an
                    // Activity.
                    INSTANCE = INSTANCE ?: Room.databaseBuilder(context.applicationContext,
                        BrowserDatabase::class.java, HISTORY_DATABASE_NAME)
                        .addCallback(object : RoomDatabase.Callback() {

                            // Runs only when the database file is first created, not on later
                            // opens, so the defaults are seeded once per fresh database.
                            override fun onCreate(db: SupportSQLiteDatabase) {
                                super.onCreate(db)
                                // Room opens the file lazily on first use after build has
                                // returned. By then INSTANCE is set, so this call returns the
                                // existing database.
                                val bookmarkDao = getInstance(context).bookmarkDao()
                                // Seeding runs on its own thread because each insert below is
                                // waited on with blockingAwait.
                                Executors.newSingleThreadExecutor().execute(object : Runnable {
                                    override fun run() {

                                        // Server urls for different platforms
                                        val dailymotionServer = context.getString(R.string.link_daily_motion)
                                        val facebookServer = context.getString(R.string.link_facebook)
                                        val vimeoServer = context.getString(R.string.link_vimeo)

                                        // initial bookmarks
                                        val mList = ArrayList<BookmarkItem>()

                                        // Each icon is turned into a Base64 string to fit
                                        // BookmarkItem.iconAsBase64.
                                        val vimeoIconAsBase64 = drawableToBase64(context,
                                            DrawableResources.ic_vimeo)
                                        mList.add(BookmarkItem(vimeoIconAsBase64, "Vimeo",
                                            vimeoServer))

                                        val facebookIconAsBase64 = drawableToBase64(context,
                                            DrawableResources.ic_facebook)
                                        mList.add(BookmarkItem(facebookIconAsBase64, "Facebook",
                                            facebookServer))

                                        val dailymotionIconAsBase64 = drawableToBase64(
                                            context,DrawableResources.ic_dailymotion)
                                        mList.add(BookmarkItem(dailymotionIconAsBase64, "Dailymotion",
                                            dailymotionServer))

                                        // Inserts one at a time and waits for each. Because of
                                        // REPLACE, a repeated url overwrites its row instead of
                                        // duplicating it.
                                        for (bookmarkItem in mList) {
                                            bookmarkDao.insertBookmark(bookmarkItem).blockingAwait()
                                        }

                                    }
                                })
                            }

                        })
                        .build()
                }
            }
            // Non-null here because the block above assigns it whenever it was null.
            return INSTANCE!!
        }

    }

}
