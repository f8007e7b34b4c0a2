/*
 * Reloads histories for any value except -1, and null also triggers a reload. So 3 reloads, while
 * -1 does nothing.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

public final class HistoryRefreshObserver implements Consumer<Integer> {
    public final HistoryViewModel viewModel;

    public HistoryRefreshObserver(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Integer it) {
        if (it == null || it.intValue() != -1) {
            this.viewModel.loadHistories();
        }
    }
}
