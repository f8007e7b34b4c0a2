/*
 * Lists the eight actions a bookmark entry can trigger, including share and edit.
 */
package com.elvalia.videodownloaderlib.data.actiontype

enum class BookMarkItemActionType {
    SHOW,
    OPEN_ACTION_DIALOG,
    OPEN_NEW_TAB,
    OPEN_BACKGROUND_TAB,
    SHARE,
    COPY,
    REMOVE,
    EDIT
}
