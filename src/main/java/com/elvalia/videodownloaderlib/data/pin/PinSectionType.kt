/*
 * Enumerates three section kinds; EMAIL_AGAIN follows EMAIL.
 */
package com.elvalia.videodownloaderlib.data.pin

enum class PinSectionType {
    PIN,
    EMAIL,
    EMAIL_AGAIN
}
