/*
 * Names the two tab actions: closing or opening a tab.
 */
package com.elvalia.videodownloaderlib.data.actiontype

enum class TabActionType {
    CLOSE,
    OPEN
}
