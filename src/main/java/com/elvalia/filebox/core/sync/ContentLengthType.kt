/*
 * Defines content-length kinds; UNKNOWN carries -1 as its length value.
 */
package com.elvalia.filebox.core.sync

enum class ContentLengthType(@JvmField val lengthValue: Long) {
    UNKNOWN(-1)
}
