/*
 * Enumerates five action kinds, among them two click variants.
 */
package com.elvalia.videodownloaderlib.data.progress

enum class ProgressActionType {
    RESTART,
    CANCEL,
    DELETE,
    LONG_CLICK,
    SINGLE_CLICK
}
