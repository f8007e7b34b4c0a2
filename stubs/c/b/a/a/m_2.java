// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.m_2) that the
// decompiled code calls it by: SkuDetailsParams with its Builder m_2.a (field a the type, "subs" or "inapp"; field b the skus).
package c.b.a.a;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {
    final String type;
    final List<String> skus;

    m_2(String type, List<String> skus) {
        this.type = type;
        this.skus = skus;
    }

    public static final class a {
        public String a;
        public List<String> b;

        /** build */
        public m_2 a() {
            return new m_2(a, b == null ? new ArrayList<>() : new ArrayList<>(b));
        }
    }
}
