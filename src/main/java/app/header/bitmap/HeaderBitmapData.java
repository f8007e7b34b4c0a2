/*
 * Holds the original and filtered header bitmaps as one value, comparing, hashing and printing it
 * by both fields in that order.
 */
package app.header.bitmap;

import android.graphics.Bitmap;

import app.text.StringUtils;

import k.k.b.g;

public final class HeaderBitmapData {

    public final Bitmap originalBitmap;

    public final Bitmap filteredBitmap;

    public HeaderBitmapData(Bitmap originalBitmap, Bitmap filteredBitmap) {
        this.originalBitmap = originalBitmap;
        this.filteredBitmap = filteredBitmap;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderBitmapData)) {
            return false;
        }
        HeaderBitmapData data = (HeaderBitmapData)other;
        // Each bitmap is checked through g.a in turn, and an object of any other type is never
        // equal.
        if (!g.a(originalBitmap, data.originalBitmap)) {
            return false;
        }
        if (!g.a(filteredBitmap, data.filteredBitmap)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Null bitmaps count as 0, so the hash is original hash * 31 + filtered hash; for example,
        // both null gives 0.
        int n = 0;
        int i;
        if (originalBitmap == null) {
            i = 0;
        } else {
            i = originalBitmap.hashCode();
        }
        if (filteredBitmap != null) {
            n = filteredBitmap.hashCode();
        }
        return i * 31 + n;
    }

    public final String toString() {
        StringBuilder stringBuilder = StringUtils.newBuilderFromString("HeaderBitmapData(originalBitmap=");
        stringBuilder.append(originalBitmap);
        stringBuilder.append(", filteredBitmap=");
        stringBuilder.append(filteredBitmap);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
