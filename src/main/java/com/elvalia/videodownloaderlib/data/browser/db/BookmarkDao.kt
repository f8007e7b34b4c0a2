/*
 * Room data access for the bookmarkList table, with reads as an RxJava stream and writes as
 * deferred Completable or Single results.
 */
package com.elvalia.videodownloaderlib.data.browser.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
internal interface BookmarkDao {

    /**
     * Room emits the whole list again, sorted by url, each time the table changes.
     */
    @Query("SELECT * FROM bookmarkList ORDER BY url")
    fun getBookmarkItems() : Observable<List<BookmarkItem>>

    /**
     * REPLACE means inserting a bookmark whose url already exists overwrites its stored title and
     * icon.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookmark(bookmarkItem: BookmarkItem) : Completable

    @Query("DELETE FROM bookmarkList")
    fun deleteAllBookmarks() : Completable

    /**
     * Matches on the url primary key and emits the number of rows removed, which is 0 if the url
     * is absent.
     */
    @Delete
    fun deleteBookmarkItem(bookmarkItem: BookmarkItem) : Single<Int>

}
