/*
 * Handles a URL chosen on the bookmark screen by calling handleBackPress on the host activity when
 * it is a VideoDownloaderActivity, then loading the URL through the fragment's loadUrlFromSearch.
 */
package com.elvalia.videodownloaderlib.ui.home

import com.elvalia.videodownloaderlib.ui.boookmark.BookmarkFragment

class BookmarkUrlSelectedAction(
    private val bookmarkFragment: BookmarkFragment,
    private val fragment: TabHolderFragment
) : (String) -> Unit {

    override fun invoke(url: String) {
        (bookmarkFragment.activity as? VideoDownloaderActivity)?.run {
            handleBackPress()
        }

        fragment.loadUrlFromSearch(url)
    }
}
