/*
 * Lists the kinds of action a browser action button can represent.
 */
package com.elvalia.videodownloaderlib.data.browser

enum class BrowserActionButtonType {
    RELOAD,
    CLEAR,
    CANCEL
}
