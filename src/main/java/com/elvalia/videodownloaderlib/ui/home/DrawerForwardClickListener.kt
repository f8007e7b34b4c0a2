/*
 * Passes the click into runDrawerAction, which runs handleDrawerForwardEvent; the clicked view
 * itself is not used.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.view.View

/**
 * Handles drawer forward navigation click.
 */
class DrawerForwardClickListener(
    private val fragment: TabHolderFragment
) : View.OnClickListener {
    override fun onClick(view: View?) = with(fragment) {
        runDrawerAction {
            handleDrawerForwardEvent()
        }
    }
}
