/*
 * Stores one saved bookmark keyed by url, with an optional title and an optional icon held as a
 * Base64 string.
 */
package com.elvalia.videodownloaderlib.data.browser.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmarkList")
data class BookmarkItem(var iconAsBase64: String? = null,
                        var title: String? = null,
                        @PrimaryKey var url: String)
