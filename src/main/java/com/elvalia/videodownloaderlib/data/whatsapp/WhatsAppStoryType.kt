/*
 * Distinguishes image statuses from video statuses in WhatsAppStatus.type.
 */
package com.elvalia.videodownloaderlib.data.whatsapp

enum class WhatsAppStoryType {
    IMAGE, VIDEO
}
