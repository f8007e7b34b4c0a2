/*
 * Names the two user actions, MORE and WATCH_VIDEO.
 */
package com.elvalia.videodownloaderlib.data.actiontype

enum class UserActionType {
    MORE,
    WATCH_VIDEO
}
