/*
 * On click, opens the settings screen through the holder fragment inside its runDrawerAction
 * wrapper.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.view.View

class OpenSettingsClickListener(private val fragment: TabHolderFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.runDrawerAction {
            fragment.openSettingsScreen()
        }
    }
}
