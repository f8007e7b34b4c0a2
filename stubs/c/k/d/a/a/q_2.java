// Stand-in for Twitter Kit's Twitter singleton (com.twitter.sdk.android:twitter-core), which no
// registry here serves, under the shortened name (c.k.d.a.a.q_2) that MyApplication starts it by:
// h is the instance, made once from the kit's config (c.k.d.a.a.s, TwitterConfig).
package c.k.d.a.a;

public class q_2 {
    /** The instance; null until MyApplication makes it. */
    public static volatile q_2 h;

    public final s config;

    public q_2(s config) {
        this.config = config;
    }
}
