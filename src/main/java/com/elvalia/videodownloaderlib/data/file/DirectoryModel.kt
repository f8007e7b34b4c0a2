/*
 * Names a directory by its path, with an empty display name by default.
 */
package com.elvalia.videodownloaderlib.data.file

data class DirectoryModel(
    val name: String = "",
    val path: String
)
