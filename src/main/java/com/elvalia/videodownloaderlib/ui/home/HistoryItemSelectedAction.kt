/*
 * Invoked with a chosen history entry, it passes the whole HistoryItem to the fragment's
 * copyUrlToClipboard overload.
 */
package com.elvalia.videodownloaderlib.ui.home

import com.elvalia.videodownloaderlib.data.browser.db.HistoryItem

class HistoryItemSelectedAction(private val fragment: TabHolderFragment) : (HistoryItem) -> Unit {

    override fun invoke(historyItem: HistoryItem) {
        fragment.copyUrlToClipboard(historyItem)
    }
}
