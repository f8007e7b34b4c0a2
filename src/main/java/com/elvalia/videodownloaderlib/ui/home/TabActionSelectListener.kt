/*
 * Routes a tab row's action to the holder fragment with the row position: CLOSE goes to
 * handleTabCloseClickEvent, and OPEN goes to handleTabOpenClickEvent.
 */
package com.elvalia.videodownloaderlib.ui.home

import com.elvalia.videodownloaderlib.data.actiontype.TabActionType

class TabActionSelectListener(private val fragment: TabHolderFragment) : (Int, TabActionType) -> Unit {

    override fun invoke(position: Int, userActionType: TabActionType) {
        when (userActionType) {
            TabActionType.CLOSE -> fragment.handleTabCloseClickEvent(position)
            TabActionType.OPEN -> fragment.handleTabOpenClickEvent(position)
        }
    }
}
