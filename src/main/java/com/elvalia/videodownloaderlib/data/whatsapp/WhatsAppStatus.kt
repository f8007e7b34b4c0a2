/*
 * Holds one status file's name, path, media type and selection flags.
 */
package com.elvalia.videodownloaderlib.data.whatsapp

data class WhatsAppStatus(
    var name: String,
    var path: String,
    var type: WhatsAppStoryType,
    var isSelected: Boolean = false,
    var isInSelectionState: Boolean = false
)
