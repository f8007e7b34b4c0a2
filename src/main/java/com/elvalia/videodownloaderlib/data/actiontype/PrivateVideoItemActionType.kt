/*
 * Lists the three actions available on a private video item.
 */
package com.elvalia.videodownloaderlib.data.actiontype

enum class PrivateVideoItemActionType {
    MOVE_TO_GALLERY,
    GO_TO_WEBSITE,
    DELETE
}
