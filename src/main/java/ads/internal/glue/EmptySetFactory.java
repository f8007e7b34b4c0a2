/*
 * Provider that returns the immutable empty set from Collections on each get; the constructor
 * argument is ignored.
 */
package ads.internal.glue;

import java.util.Collections;
import java.util.Set;

public final class EmptySetFactory implements Provider {
    public EmptySetFactory(AdModule executor) {
    }

    @Override
    public final Object get() {
        Set empty = Collections.emptySet();
        AdUtils.checkNotNull(empty);
        return empty;
    }
}
