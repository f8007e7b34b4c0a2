/*
 * Pulls numbers out of slash-separated URL paths, returning a fallback instead of throwing on
 * malformed input.
 */
package app.model

class UrlParser {

    fun parseMinResolution(url: String): Int {
        return try {
            val splitLink = url.split("/")
            // The next-to-last path segment is read as a WIDTHxHEIGHT pair, so
            // ".../1280x720/file.mp4" yields 720; any parse failure yields 240.
            val splitRatio = splitLink[splitLink.lastIndex - 1].split("x")
            minOf(splitRatio[0].toInt(), splitRatio[1].toInt())
        } catch (ignored: Exception) {
            240
        }
    }

    fun parseFileId(url: String): Long? {
        return try {
            val splitLink = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val splitPath = splitLink[5].split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            splitPath[0].toLong()
        } catch (ignored: Exception) {
            null
        }
    }
}
