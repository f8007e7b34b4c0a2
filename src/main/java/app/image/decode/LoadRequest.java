package app.image.decode;

import k.k.b.g;

public final class LoadRequest {

    /**
     *  Holds the path of an image.
     */
    public final String filePath;

    /**
     *  Image max size value. Used to pick the sample size when the image is decoded.
     */
    public final int maxSize;

    /**
     * Uses the default max size of 1000.
     */
    public LoadRequest(String filePath) {
        this(filePath, 0, 2);
    }

    public LoadRequest(String filePath, int maxSize, int i) {
        // When bit 2 of i is set, maxSize is ignored and 1000 is used instead.
        maxSize = (i & 2) != 0 ? 1000 : maxSize;

        g.f(filePath, "filePath");
        this.filePath = filePath;
        this.maxSize = maxSize;
    }
}
