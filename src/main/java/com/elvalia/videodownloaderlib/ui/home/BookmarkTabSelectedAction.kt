/*
 * Handles a tab chosen on the bookmark screen by calling handleBackPress on the host activity and
 * then adding the tab to the shared view model. If the activity is null or not a
 * VideoDownloaderActivity, only the tab is added.
 */
package com.elvalia.videodownloaderlib.ui.home

import com.elvalia.videodownloaderlib.data.app.TabItem
import com.elvalia.videodownloaderlib.ui.boookmark.BookmarkFragment

class BookmarkTabSelectedAction(
    private val bookmarkFragment: BookmarkFragment,
    private val fragment: TabHolderFragment
) : (TabItem) -> Unit {

    override fun invoke(tabItem: TabItem) {
        (bookmarkFragment.activity as? VideoDownloaderActivity)?.run {
            handleBackPress()
        }

        fragment.commonViewModel.addTab(tabItem)
    }
}
