package com.elvalia.dialogslib.updateapp

/**
 * What the update dialog asks for: the config parcels it by ordinal, and the dialog's title and
 * buttons follow it (install: "download now"; a required update; an update that can wait).
 */
enum class UpdateType {
    INSTALL, UPDATE_REQUIRED, NICE_TO_UPDATE
}
