package com.elvalia.filebox.core

/**
 * Where FileBox keeps its files: EXTERNAL is the app's external cache directory.
 */
enum class DirectoryType {
    EXTERNAL
}
