/*
 * Hands out sequential integer positions from a single counter shared across the process.
 */
package com.elvalia.videodownloaderlib.data.browser

internal object FragmentPositionGenerator {

    private var fragmentPosition = -1

    fun generatePosition() : Int {
        // Pre-increment from -1 means the first call returns 0, then 1, 2 and so on.
        return ++fragmentPosition
    }

}
