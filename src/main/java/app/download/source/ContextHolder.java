/*
 * Wraps an Android Context in a final field, which FileCopySubscriber uses to send media-scan
 * broadcasts.
 */
package app.download.source;

import android.content.Context;

import k.k.b.g;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        g.e(context, "context");
        this.context = context;
    }
}
