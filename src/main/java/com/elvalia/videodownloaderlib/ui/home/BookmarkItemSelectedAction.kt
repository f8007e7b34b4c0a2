/*
 * Invoked with a chosen bookmark, it passes the whole BookmarkItem to the fragment's
 * copyUrlToClipboard overload.
 */
package com.elvalia.videodownloaderlib.ui.home

import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem

class BookmarkItemSelectedAction(private val fragment: TabHolderFragment) : (BookmarkItem) -> Unit {

    override fun invoke(bookmarkItem: BookmarkItem) {
        fragment.copyUrlToClipboard(bookmarkItem)
    }
}
