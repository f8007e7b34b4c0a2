/*
 * RxJava error consumer that ignores the throwable itself and only sets a flag on a SyncSession:
 * index 0 sets running, index 1 sets paused. Any other index throws a NullPointerException.
 */
package unnamed;

import app.cache.sync.SyncSession;

import io.reactivex.functions.Consumer;

public final class ErrorFlagConsumer<T> implements Consumer<Throwable> {
    public final int index;
    /**
     * Must be a SyncSession, or the cast fails on the first error.
     */
    public final Object target;

    public ErrorFlagConsumer(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable th) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                ((SyncSession) this.target).paused = true;
            } else {
                throw null;
            }
        } else {
            ((SyncSession) this.target).running = true;
        }
    }
}
