/*
 * Lets Picasso serve http and https image URLs through the app's FileBox cache. Picasso first
 * calls canHandleRequest, which checks the URI scheme against a fixed set. It then calls load,
 * which asks the FileBox for the URL, keeps only file or error results via ImageResultFilter and
 * blocks for the first one. A file result is decoded into a bitmap; an error result's exception is
 * thrown to Picasso.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.files.core.cache.FileBox;
import app.files.core.cache.LoadResult;
import app.files.core.cache.UrlRequest;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ImageRequestHandler extends RequestHandler {
    /**
     * Filled at construction with exactly the two schemes http and https; canHandleRequest accepts
     * only these.
     */
    public final Set<String> schemes;
    public final FileBox fileBox;

    public ImageRequestHandler(FileBox fileBox) {
        this.fileBox = fileBox;
        this.schemes = SetsKt.setOf(new String[]{"http", "https"});
    }

    @Override
    public boolean canHandleRequest(Request picassoRequest) {
        String scheme;
        Set<String> set = this.schemes;
        if (picassoRequest != null) {
            Uri uri = picassoRequest.uri;
            if (uri != null) {
                scheme = uri.getScheme();
                return set.contains(scheme);
            }
        }
        // A null request or URI leaves the scheme null, and null is not in the set, so the result
        // is false.
        scheme = null;
        return set.contains(scheme);
    }

    @Override
    public Result load(Request picassoRequest, int i) {
        try {
            String uri;
            Uri uri2;
            // A missing request or URI becomes an empty URL string, so the cache is still queried
            // instead of failing here.
            if (picassoRequest == null || (uri2 = picassoRequest.uri) == null || (uri = uri2.toString()) == null) {
                uri = "";
            }
            // Block until the first file or error result arrives; an empty stream throws
            // NoSuchElementException.
            LoadResult blockingFirst = (LoadResult) this.fileBox.get(new UrlRequest(uri)).filter(ImageResultFilter.INSTANCE).blockingFirst();
            // The decoded bitmap is reported to Picasso as loaded from disk.
            if (blockingFirst instanceof LoadResult.FileResult) {
                // decodeFile returns null if the file can't be decoded.
                Bitmap bitmap = BitmapFactory.decodeFile(((LoadResult.FileResult) blockingFirst).resolved.originalFilePath);
                return new Result(bitmap, Picasso.LoadedFrom.DISK);
            } else if (!(blockingFirst instanceof LoadResult.ErrorResult)) {
                // ImageResultFilter passes only file and error results, so the filtered stream
                // does not lead here.
                return null;
            } else {
                throw ((LoadResult.ErrorResult) blockingFirst).exception;
            }
        } catch (Throwable throwable) {
            // Cache errors and any other throwable, checked ones included, are rethrown unchanged,
            // even though this override declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so any throwable leaves without a throws clause; the
     * return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
