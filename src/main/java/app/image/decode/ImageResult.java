package app.image.decode;

import android.graphics.Bitmap;

import k.k.b.g;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Indicates the state of {@link BitmapLoader}
 */
public abstract class ImageResult {

    /**
     * Neither argument is stored, so a result keeps no path once constructed.
     */
    public ImageResult(String filePath, DefaultConstructorMarker marker) {
    }

    /**
     * Indicates that the image is processing.
     */
    public static final class Loading extends ImageResult {

        public Loading(String filePath) {
            super(filePath, null);
            g.f(filePath, "filePath");
        }
    }

    /**
     * Indicates that the image is loaded successfully.
     */
    public static final class Success extends ImageResult {

        public final Bitmap bitmap;

        /**
         * The bitmap is stored exactly as passed.
         */
        public Success(String filePath, Bitmap bitmap) {
            super(filePath, null);
            g.f(filePath, "filePath");
            this.bitmap = bitmap;
        }
    }

    /**
     * Indicates that the image can't be processed.
     */
    public static final class Failure extends ImageResult {

        public final Throwable error;

        /**
         * Unlike Success, a Failure always carries a second argument of its own type.
         */
        public Failure(String filePath, Throwable error) {
            super(filePath, null);
            g.f(filePath, "filePath");
            g.f(error, "error");
            this.error = error;
        }
    }
}
