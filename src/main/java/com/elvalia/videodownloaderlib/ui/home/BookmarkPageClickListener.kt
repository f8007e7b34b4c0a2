/*
 * On click, asks the holder fragment to bookmark the current page inside its runDrawerAction
 * wrapper.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.view.View

class BookmarkPageClickListener(private val fragment: TabHolderFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.runDrawerAction {
            fragment.bookmarkCurrentPage()
        }
    }
}
