/*
 * Decodes the image file named in the request into a Bitmap for an RxJava Observable, emitting
 * Loading, then Success or Failure, then completing. It reads the EXIF orientation, measures the
 * image without allocating pixels, picks a power-of-two sample size against the request's max
 * size, decodes, and applies a flip or rotation matrix for orientations 2 to 8. A failed or
 * out-of-memory decode or transform is reported as a Failure result rather than through onError.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

import k.k.b.g;

/**
 * Decodes the selected image from its file path, downsampled and rotated by its EXIF orientation.
 */
public final class BitmapLoader<T> implements ObservableOnSubscribe<ImageResult> {

    public final LoadRequest request;
    public BitmapLoader(LoadRequest request) {
        this.request = request;
    }
    @Override
    public final void subscribe(ObservableEmitter<ImageResult> emitter) {
        g.f(emitter, "emitter");
        emitter.onNext(new ImageResult.Loading(this.request.filePath));
        LoadRequest request = this.request;
        String filePath = request.filePath;
        int maxSize = request.maxSize;
        g.f(filePath, "selectedImagePath");
        int orientation = ExifInterface.ORIENTATION_UNDEFINED;
        try {
            // If the EXIF data can't be read, orientation stays undefined and no transform is
            // applied.
            orientation = new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap decodeFile;
        int sampleSize = 1;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // Halves until the longer side is at most twice maxSize: 4000x3000 with maxSize 1000 gives
        // 2000x1500, then 1000 is not above 1000, so sampleSize ends at 2.
        while (Math.max(width, height) / 2 > maxSize) {
            width /= 2;
            height /= 2;
            sampleSize *= 2;
        }
        final BitmapFactory.Options bopt = new BitmapFactory.Options();
        bopt.inSampleSize = sampleSize;

        decodeFile = BitmapFactory.decodeFile(filePath, bopt);

        // A null here means the file could not be decoded, which falls through to a Failure.
        if (decodeFile != null) {
            Bitmap bitmap;
            g.f(decodeFile, "bitmap");
            bitmap = decodeFile;
            // Orientations outside 2..8 keep the decoded bitmap as it is.
            rotate:
            try {
                final Matrix matrix = new Matrix();
                // Each case builds the matrix that turns the stored pixels upright, for example 6
                // rotates 90 degrees clockwise and 2 mirrors horizontally.
                switch (orientation) {
                    case 2:
                        matrix.setScale(-1, 1);
                        break;
                    case 3:
                        matrix.setRotate(180);
                        break;
                    case 4:
                        matrix.setRotate(180);
                        matrix.postScale(-1, 1);
                        break;
                    case 5:
                        matrix.setRotate(90);
                        matrix.postScale(-1, 1);
                        break;
                    case 6:
                        matrix.setRotate(90);
                        break;
                    case 7:
                        matrix.setRotate(-90);
                        matrix.postScale(-1, 1);
                        break;
                    case 8:
                        matrix.setRotate(-90);
                        break;
                    default:
                        break rotate;
                }
                try {
                    // Passing true filters the pixels while the matrix is applied.
                    bitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
                    // The source is recycled only when a separate bitmap came back, so the bitmap
                    // kept is never one that was recycled here.
                    if (!g.a(bitmap, decodeFile)) {
                        decodeFile.recycle();
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    // Running out of memory leaves bitmap null, which becomes a Failure.
                    bitmap = null;
                }
            } catch (Exception e) {
                bitmap = null;
                e.printStackTrace();
            }
            decodeFile = bitmap;
        }
        Bitmap bitmap2 = decodeFile;
        // Covers both a failed decode and a transform that failed after the source was recycled.
        if (bitmap2 == null || bitmap2.isRecycled()) {

            emitter.onNext(new ImageResult.Failure(request.filePath,
                    new IllegalArgumentException("Bitmap is null or recycled.")));
        } else {

            emitter.onNext(new ImageResult.Success(request.filePath, bitmap2));
        }
        emitter.onComplete();
    }
}
