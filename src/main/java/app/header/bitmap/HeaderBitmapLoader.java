/*
 * Keeps the ImageUtils passed at construction as its only state.
 */
package app.header.bitmap;

import app.image.decode.ImageUtils;

public final class HeaderBitmapLoader {

    public final ImageUtils bitmapLoader;

    public HeaderBitmapLoader(ImageUtils bitmapLoader) {
        super();
        this.bitmapLoader = bitmapLoader;
    }
}
