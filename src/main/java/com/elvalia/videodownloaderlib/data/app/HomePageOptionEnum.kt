/*
 * Names the three home page choices: default, blank page or custom.
 */
package com.elvalia.videodownloaderlib.data.app

enum class HomePageOptionEnum {
    DEFAULT,
    BLANK_PAGE,
    CUSTOM
}
