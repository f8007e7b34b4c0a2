/*
 * Immutable value pairing a number with an entered flag, false by default.
 */
package com.elvalia.videodownloaderlib.data.pin

data class PinItem(val number: Int, val isEntered: Boolean = false)
