package com.elvalia.videodownloaderlib.ui.history

import androidx.lifecycle.Observer
import app.bookmark.BookmarkScreenViewState
import com.elvalia.videodownloaderlib.data.browser.db.HistoryItem

/**
 * Pushes history list updates into the fragment's screen state and its adapter. A null list shows
 * the empty group and leaves the adapter's items as they were.
 */
class HistoriesObserver(private val fragment: HistoryFragment) : Observer<List<HistoryItem>> {

    override fun onChanged(histories: List<HistoryItem>?) {
        fragment.binding.setViewState(BookmarkScreenViewState(histories.isNullOrEmpty()))
        if (histories != null) {
            fragment.adapter.items = histories
            fragment.adapter.notifyDataSetChanged()
        }
        fragment.binding.executePendingBindings()
    }
}
