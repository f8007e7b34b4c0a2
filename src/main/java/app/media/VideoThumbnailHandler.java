/*
 * Picasso request handler that turns a request whose URI scheme is "video" into a frame bitmap
 * read from the URI's path, reported as loaded from disk. On API 29 and above it asks
 * ThumbnailUtils for a thumbnail bounded by a 200 dp square. Below that it uses the older
 * path-based call with the MINI_KIND size.
 */
package app.media;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.util.Size;

import app.res.drawable.ViewUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;
import java.io.IOException;

import k.k.b.Intrinsics;

public final class VideoThumbnailHandler extends RequestHandler {
    @Override
    public boolean canHandleRequest(Request data) {
        Intrinsics.e(data, "data");
        Uri uri = data.uri;
        Intrinsics.d(uri, "data.uri");
        String scheme = uri.getScheme();
        Intrinsics.c(scheme);
        // The choice rests on the scheme against the literal "video". Picasso tries its other
        // handlers for requests this one declines.
        return Intrinsics.a("video", scheme);
    }

    @Override
    public RequestHandler.Result load(Request data, int networkPolicy) throws IOException {
        Intrinsics.e(data, "data");
        Bitmap thumbnail = null;
        if (Build.VERSION.SDK_INT >= 29) {
            Uri uri = data.uri;
            Intrinsics.d(uri, "data.uri");
            String path = uri.getPath();
            Intrinsics.c(path);

            File f = new File(path);
            Size size = new Size(ViewUtils.dpToPx(200f), ViewUtils.dpToPx(200f));
            CancellationSignal cs = new CancellationSignal();

            // The File overload throws IOException when no thumbnail can be made, and load passes
            // that on to Picasso as a failed request.
            thumbnail = ThumbnailUtils.createVideoThumbnail(f, size, cs);
        } else {
            Uri uri = data.uri;
            Intrinsics.d(uri, "data.uri");
            String path = uri.getPath();
            Intrinsics.c(path);

            // This older overload returns null instead of throwing when the video cannot be read.
            thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }

        Intrinsics.c(thumbnail);
        return new RequestHandler.Result(thumbnail, Picasso.LoadedFrom.DISK);

    }
}
