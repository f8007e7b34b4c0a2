/*
 * Names the two screens a tab can show: a browser page or the home page.
 */
package com.elvalia.videodownloaderlib.data.browser

enum class TabScreenType {
    BROWSER,
    HOME_PAGE
}
