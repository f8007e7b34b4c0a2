/*
 * On click, opens the bookmark screen through the holder fragment inside its runDrawerAction
 * wrapper.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.view.View

class OpenBookmarkClickListener(private val fragment: TabHolderFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.runDrawerAction {
            fragment.openBookmarkScreen()
        }
    }
}
