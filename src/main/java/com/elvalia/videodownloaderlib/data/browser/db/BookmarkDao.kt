package com.elvalia.videodownloaderlib.data.browser.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import j.c.a
import j.c.p_2
import j.c.v

@Dao
internal interface BookmarkDao {

    @Query("SELECT * FROM bookmarkList ORDER BY url")
    fun getBookmarkItems() : p_2<List<BookmarkItem>>

    /**
     * REPLACE on the url key means saving an existing url overwrites its title and icon instead of
     * adding a second row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookmark(bookmarkItem: BookmarkItem) : a

    @Query("DELETE FROM bookmarkList")
    fun deleteAllBookmarks() : a

    /**
     * Rows are matched by the url primary key.
     */
    @Delete
    fun deleteBookmarkItem(bookmarkItem: BookmarkItem) : v<Int>

}
