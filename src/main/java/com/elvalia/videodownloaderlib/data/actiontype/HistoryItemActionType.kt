/*
 * Lists the seven actions a history entry can trigger, including link copying.
 */
package com.elvalia.videodownloaderlib.data.actiontype

enum class HistoryItemActionType {
    OPEN_ACTION_DIALOG,
    SHOW,
    OPEN_IN_NEW_TAB,
    OPEN_IN_BACKGROUND_TAB,
    SHARE,
    COPY_LINK,
    REMOVE_FROM_HISTORY
}
