/*
 * Formats byte counts as text. formatFileSize steps by 1024 into Byte, KB or MB with two decimals,
 * and formatByteCount steps by 1000 with one decimal.
 */
package app.media;

import app.text.StringUtils;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

public final class FileSizeFormatter {
    public static final String formatFileSize(float size) {
        String hrSize = null;

        float k = size / 1024.0f;

        float m = ((size / 1024.0f) / 1024.0f);


        // Below 1024 the raw float is printed, so 512 gives "512.0 Byte", while 1536 gives k = 1.5
        // and "1.50 KB".
        if (size < 1024f) {
            hrSize = size + " Byte";
        } else if (k >= 1 && size < (1024.0 * 1024.0)) {
            hrSize = String.format("%.2f", k) + " KB";
        } else {
            hrSize = String.format("%.2f", m) + " MB";
        }

        return hrSize;
    }

    public static final String formatByteCount(long bytes) {
        if (-1000 < bytes && bytes < 1000) {
            return bytes + " B";
        }
        CharacterIterator ci = new StringCharacterIterator("kMGTPE");
        // Each pass divides by 1000 and moves one letter on from 'k'. Stopping at ±999,950 keeps
        // the one-decimal value under 1000.0. For 1,500,000, one pass leaves 1500 and 'M', so 1.5
        // is passed on; 999,999 leaves 999 and 'M', which becomes 1.0.
        while (bytes <= -999_950 || bytes >= 999_950) {
            bytes /= 1000;
            ci.next();
        }
        return StringUtils.formatArgs(new Object[]{bytes / 1000.0, ci.current()}, 2, "%.1f %cB", "java.lang.String.format(format, *args)");
    }
}
