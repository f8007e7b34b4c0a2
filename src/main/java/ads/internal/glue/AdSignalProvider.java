/*
 * Provider that builds a new AdSignalSource on each get, always using AdExecutors.defaultExecutor;
 * the constructor argument is not stored.
 */
package ads.internal.glue;

public final class AdSignalProvider implements Provider {
    public AdSignalProvider(ProviderSource<TaskExecutor> executorService) {
    }

    @Override
    public final Object get() {
        TaskExecutor executorService = AdExecutors.defaultExecutor;
        AdUtils.checkNotNull(executorService);
        return new AdSignalSource(executorService);
    }
}
