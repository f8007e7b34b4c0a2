/*
 * One history row per visited url, which is the primary key, with its page title.
 */
package com.elvalia.videodownloaderlib.data.browser.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class HistoryItem(@PrimaryKey val url: String, val title: String)
