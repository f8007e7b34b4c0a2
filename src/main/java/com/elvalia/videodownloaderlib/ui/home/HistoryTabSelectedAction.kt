/*
 * Handles a tab chosen on the history screen by calling handleBackPress on the host activity and
 * then adding the tab to the shared view model. If the activity is null or not a
 * VideoDownloaderActivity, only the tab is added.
 */
package com.elvalia.videodownloaderlib.ui.home

import com.elvalia.videodownloaderlib.data.app.TabItem
import com.elvalia.videodownloaderlib.ui.history.HistoryFragment

class HistoryTabSelectedAction(
    private val historyFragment: HistoryFragment,
    private val fragment: TabHolderFragment
) : (TabItem) -> Unit {

    override fun invoke(tabItem: TabItem) {
        (historyFragment.activity as? VideoDownloaderActivity)?.run {
            handleBackPress()
        }

        fragment.commonViewModel.addTab(tabItem)
    }
}
