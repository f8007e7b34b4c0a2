/*
 * Lists the seven actions available on a saved video item.
 */
package com.elvalia.videodownloaderlib.data.actiontype

enum class SavedVideoItemActionType {
    MOVE_TO_PRIVATE_FOLDER,
    SHARE,
    RENAME,
    GO_TO_WEBSITE,
    OPEN_SAMPLE_APP,
    SHOW_DOWNLOAD_LOCATION,
    DELETE
}
