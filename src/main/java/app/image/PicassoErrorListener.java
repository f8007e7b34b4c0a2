/*
 * Picasso failure listener that ignores every reported failure; one shared instance is exposed.
 */
package app.image;

import android.net.Uri;

import com.squareup.picasso.Picasso;

public final class PicassoErrorListener implements Picasso.Listener {
    public static final PicassoErrorListener INSTANCE = new PicassoErrorListener();

    @Override
    public final void onImageLoadFailed(Picasso picasso, Uri uri, Exception exc) {
    }
}
