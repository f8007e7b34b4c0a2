/*
 * Enumerates selectable search providers, plus a CUSTOM_URL entry for a user-supplied address.
 */
package com.elvalia.videodownloaderlib.data.web

enum class SearchEngine {
    CUSTOM_URL,
    GOOGLE,
    ASK,
    BING,
    YAHOO,
    START_PAGE,
    START_PAGE_MOBILE,
    DUCK_DUCK_GO_PRIVACY,
    DUCK_DUCK_GO_LITE_PRIVACY,
    BAIDU_CHINESE,
    YANDEX_RUSSIAN
}
