/*
 * RxJava completion action that sets a SyncSession flag chosen by index: 0 sets running, 1 sets
 * paused. Any other index throws a NullPointerException when run.
 */
package unnamed;

import app.cache.sync.SyncSession;

import io.reactivex.functions.Action;

public final class FlagSetterAction implements Action {
    public final int index;
    public final Object target;

    public FlagSetterAction(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                ((SyncSession) this.target).paused = true;
                return;
            }
            // throw null gives a NullPointerException for an unknown index.
            throw null;
        }
        ((SyncSession) this.target).running = true;
    }
}
