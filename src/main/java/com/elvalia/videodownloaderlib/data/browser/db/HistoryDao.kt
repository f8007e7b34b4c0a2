/*
 * Room data access for the history table: an observable read ordered by url, a replace-on-conflict
 * insert, a single-row delete and a clear-all.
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
internal interface HistoryDao {

    @Query("SELECT * FROM history  ORDER BY url")
    fun getHistoryItems() : Observable<List<HistoryItem>>

    /**
     * Visiting a url again replaces its row, so history keeps one entry per url with the latest
     * title.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(historyItem: HistoryItem) : Completable

    @Delete
    fun deleteHistoryItem(historyItem: HistoryItem) : Single<Int>

    @Query("DELETE FROM history")
    fun deleteHistories() : Completable

}
