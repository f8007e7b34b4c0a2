/*
 * Merges the original and filtered image load results into one Resource for the header, serving as
 * an RxJava BiFunction that reports loading, the first error, or both bitmaps wrapped in
 * HeaderBitmapData.
 */
package app.header.bitmap;

import android.graphics.Bitmap;

import app.image.decode.ImageResult;
import app.resource.Resource;

import com.elvalia.android_core.data.Status;

import io.reactivex.functions.BiFunction;

public final class BitmapResultCombiner implements BiFunction<ImageResult, ImageResult, Resource<HeaderBitmapData>> {

    @Override
    public Resource<HeaderBitmapData> apply(ImageResult originalBitmapResult, ImageResult filteredBitmapResult) {
        // Loading on either side wins over any failure, so an error surfaces only once both sides
        // have finished. The original's failure is checked before the filtered one's.
        if (originalBitmapResult instanceof ImageResult.Loading || filteredBitmapResult instanceof ImageResult.Loading) {
            return new Resource<>(Status.LOADING, null, null, 4);
        } else if (originalBitmapResult instanceof ImageResult.Failure) {
            return new Resource<>(Status.ERROR, null, ((ImageResult.Failure) originalBitmapResult).error, null);
        } else if (filteredBitmapResult instanceof ImageResult.Failure) {
            return new Resource<>(Status.ERROR, null, ((ImageResult.Failure) filteredBitmapResult).error, null);
        } else {
            // Reaching here assumes both results are Success; any other ImageResult subtype fails
            // the cast with ClassCastException.
            Bitmap originalBitmap = ((ImageResult.Success) originalBitmapResult).bitmap;
            Bitmap filteredBitmap = ((ImageResult.Success) filteredBitmapResult).bitmap;
            return new Resource<>(Status.SUCCESS, new HeaderBitmapData(originalBitmap, filteredBitmap), null, 4);
        }
    }
}
