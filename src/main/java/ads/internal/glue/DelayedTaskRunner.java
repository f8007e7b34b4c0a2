/*
 * When executed, posts a DelayedRunnable built from the pending task's target, callback and
 * context to the main handler, to run 10,000 ms (ten seconds) later.
 */
package ads.internal.glue;

import ads.core.util.AdUtil;

public final class DelayedTaskRunner implements BackgroundTask {
    public final PendingTask source;

    public DelayedTaskRunner(PendingTask source) {
        this.source = source;
    }

    @Override
    public final void execute() {
        PendingTask source = this.source;
        AdUtil.mainHandler.postDelayed(new DelayedRunnable(source.target, source.callback, source.taskContext), 10000L);
    }
}
