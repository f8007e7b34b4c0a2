/*
 * Handles a URL chosen on the history screen by calling handleBackPress on the host activity when
 * it is a VideoDownloaderActivity, then loading the URL through the fragment's loadUrlFromSearch.
 */
package com.elvalia.videodownloaderlib.ui.home

import com.elvalia.videodownloaderlib.ui.history.HistoryFragment

class HistoryUrlSelectedAction(
    private val historyFragment: HistoryFragment,
    private val fragment: TabHolderFragment
) : (String) -> Unit {

    override fun invoke(url: String) {
        (historyFragment.activity as? VideoDownloaderActivity)?.run {
            handleBackPress()
        }

        fragment.loadUrlFromSearch(url)
    }
}
