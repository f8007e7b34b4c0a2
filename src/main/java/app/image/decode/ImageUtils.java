package app.image.decode;

import io.reactivex.Observable;

/**
 * Loads local images through BitmapLoader.
 */
public final class ImageUtils {

    /**
     * Emits Loading, then Success or Failure for the image at request.filePath, then completes.
     */
    public Observable<ImageResult> loadBitmap(LoadRequest request) {
        return Observable.create(new BitmapLoader<ImageResult>(request));
    }
}
