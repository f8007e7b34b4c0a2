/*
 * Routes a menu click through runDrawerAction to openHistoryScreen, ignoring which view was
 * clicked.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.view.View

/**
 * Handles options menu "History" click.
 */
class HistoryMenuClickListener(
    private val fragment: TabHolderFragment
) : View.OnClickListener {
    override fun onClick(view: View?) = with(fragment) {
        runDrawerAction {
            openHistoryScreen()
        }
    }
}
