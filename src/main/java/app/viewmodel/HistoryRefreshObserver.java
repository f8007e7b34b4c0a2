package app.viewmodel;

import j.c.d0.Consumer;

public final class HistoryRefreshObserver<T> implements Consumer<Integer> {
    public final HistoryViewModel viewModel;

    public HistoryRefreshObserver(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Any value except -1 triggers a reload, null included.
     */
    public void accept(Integer it) {
        if (it == null || it.intValue() != -1) {
            this.viewModel.loadHistories();
        }
    }
}
