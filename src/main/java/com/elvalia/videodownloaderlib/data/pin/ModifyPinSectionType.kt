/*
 * Enumerates three section kinds, ending with CONFIRM_NEW.
 */
package com.elvalia.videodownloaderlib.data.pin

enum class ModifyPinSectionType {
    ENTER_CURRENT,
    ENTER_NEW,
    CONFIRM_NEW
}
