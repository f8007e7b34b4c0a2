/*
 * Shared error handler that ignores every Throwable, so any failure passed to it ends silently.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
    public static final NoOpErrorConsumer<Object> instance = new NoOpErrorConsumer<>();

    public void accept(Throwable it) {
    }
}
