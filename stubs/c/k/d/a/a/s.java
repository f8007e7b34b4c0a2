// Stand-in for Twitter Kit's TwitterConfig (com.twitter.sdk.android:twitter-core), which no
// registry here serves, under the shortened name (c.k.d.a.a.s) that MyApplication builds it by:
// the application context and the auth config; the logger, executor and debug slots are unused.
package c.k.d.a.a;

import android.content.Context;

import com.twitter.sdk.android.core.TwitterAuthConfig;

public class s {
    public final Context context;
    public final TwitterAuthConfig twitterAuthConfig;

    public s(Context context, Object logger, TwitterAuthConfig twitterAuthConfig, Object executorService,
            Boolean debug, Object unused) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        this.context = context.getApplicationContext();
        this.twitterAuthConfig = twitterAuthConfig;
    }
}
