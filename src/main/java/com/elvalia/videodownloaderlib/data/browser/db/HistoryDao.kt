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
internal interface HistoryDao {

    /**
     * Sorted by url text, not by visit order.
     */
    @Query("SELECT * FROM history  ORDER BY url")
    fun getHistoryItems() : p_2<List<HistoryItem>>

    /**
     * REPLACE keyed on url: visiting a page again keeps one row and updates its title.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(historyItem: HistoryItem) : a

    @Delete
    fun deleteHistoryItem(historyItem: HistoryItem) : v<Int>

    @Query("DELETE FROM history")
    fun deleteHistories() : a

}
