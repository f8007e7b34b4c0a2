/*
 * Signal collector holding an executor, context and set of names; each collect submits a new
 * CollectSignalTask built from this instance and returns the pending result.
 */
package ads.internal.glue;

import android.content.Context;

import java.util.Set;

public final class SignalProviderFactory implements SignalCollector<CollectedSignal> {
    public final TaskExecutor executor;
    public final Context context;
    public final Set<String> names;

    public SignalProviderFactory(TaskExecutor executor, Context context, Set<String> names) {
        this.executor = executor;
        this.context = context;
        this.names = names;
    }

    @Override
    public final PendingResult<CollectedSignal> collect() {
        return this.executor.submit(new CollectSignalTask(this));
    }
}
