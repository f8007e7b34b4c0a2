/*
 * Names three ways the app can be closed, including UNKNOWN.
 */
package com.elvalia.videodownloaderlib.data.app

enum class AppCloseType {
    UNKNOWN,
    NORMAL_EXIT,
    TAB_CLOSE
}
