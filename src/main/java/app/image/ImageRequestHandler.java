package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.files.core.cache.FileBox;
import app.files.core.cache.LoadResult;
import app.files.core.cache.UrlRequest;
import c.i.b.s;
import c.i.b.u;

import com.squareup.picasso.Picasso;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.NoSuchElementException;
import java.util.Set;

import k.f.e;

/**
 * Picasso handler for http and https URIs that serves images through FileBox and reports them as
 * loaded from disk.
 */
public final class ImageRequestHandler extends u {
    public final Set<String> schemes;
    public final FileBox fileBox;

    public ImageRequestHandler(FileBox fileBox) {
        this.fileBox = fileBox;
        this.schemes = j.c.g0.a.p3(new String[]{"http", "https"});
    }

    @Override
    public boolean c(s picassoRequest) {
        String scheme;
        Set<String> set = this.schemes;
        // A null request or a null URI checks a null scheme against the set.
        if (picassoRequest != null) {
            Uri uri = picassoRequest.d;
            if (uri != null) {
                scheme = uri.getScheme();
                return e.c(set, scheme);
            }
        }
        scheme = null;
        return e.c(set, scheme);
    }

    @Override
    public u.a f(s picassoRequest, int i) {
        try {
            String uri;
            Uri uri2;
            // A null request, URI or string is fetched as an empty URL.
            if (picassoRequest == null || (uri2 = picassoRequest.d) == null || (uri = uri2.toString()) == null) {
                uri = "";
            }
            j.c.g flowable = this.fileBox.get(new UrlRequest(uri)).d(ImageResultFilter.INSTANCE);
            // Block until the first file or error result arrives
            j.c.e0.h.c_2 subscriber = new j.c.e0.h.c_2();
            flowable.m(subscriber);
            if (subscriber.getCount() != 0L) {
                try {
                    subscriber.await();
                } catch (InterruptedException interrupted) {
                    q.a.c_2 upstream = subscriber.q;
                    subscriber.q = SubscriptionHelper.CANCELLED;
                    if (upstream != null) {
                        upstream.cancel();
                    }
                    throw ExceptionHelper.d(interrupted);
                }
            }
            Throwable error = subscriber.p;
            if (error != null) {
                throw ExceptionHelper.d(error);
            }
            Object value = subscriber.o;
            // Neither an error nor a value means the stream ended empty.
            if (value == null) {
                throw new NoSuchElementException();
            }
            LoadResult blockingFirst = (LoadResult) value;
            if (blockingFirst instanceof LoadResult.FileResult) {
                // The encoded file name is used as the file path. decodeFile returns null if the
                // file can't be decoded.
                Bitmap bitmap = BitmapFactory.decodeFile(((LoadResult.FileResult) blockingFirst).resolved.encodedFileName);
                return new u.a(bitmap, Picasso.LoadedFrom.DISK);
            } else if (!(blockingFirst instanceof LoadResult.ErrorResult)) {
                // Results other than file or error give null, although the filter passes only
                // those two kinds.
                return null;
            } else {
                throw ((LoadResult.ErrorResult) blockingFirst).exception;
            }
        } catch (Throwable throwable) {
            // Rethrows any throwable, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast is erased at run time, so the original throwable propagates unchanged. The return
     * type lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
