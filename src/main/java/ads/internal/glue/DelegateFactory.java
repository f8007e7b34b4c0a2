/*
 * Provider whose real source is attached after construction. setDelegate may be called only once
 * per factory, and get throws IllegalStateException until it has been.
 */
package ads.internal.glue;

public final class DelegateFactory<T> implements Provider<T> {
    public ProviderSource<T> delegate;

    public static <T> void setDelegate(ProviderSource<T> delegateProvider, ProviderSource<T> delegate) {
        // The cast fails unless the given provider is a DelegateFactory.
        DelegateFactory<T> delegateFactory = (DelegateFactory<T>) delegateProvider;
        if (delegateFactory.delegate != null) {
            throw new IllegalStateException();
        }
        delegateFactory.delegate = delegate;
    }

    @Override
    public final T get() {
        ProviderSource<T> delegate = this.delegate;
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
