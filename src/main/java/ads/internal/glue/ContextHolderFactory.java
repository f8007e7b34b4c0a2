/*
 * Provider that wraps the Context from its source in a new ContextHolder on each get; the cast
 * fails unless the source is a ContextProvider.
 */
package ads.internal.glue;

import android.content.Context;

public final class ContextHolderFactory implements Provider {
    public final ProviderSource<Context> contextProvider;

    public ContextHolderFactory(ProviderSource<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        return new ContextHolder(context);
    }
}
