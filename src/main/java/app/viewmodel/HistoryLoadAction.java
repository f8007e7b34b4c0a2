/*
 * Rx action that, when run, asks its HistoryViewModel to reload histories.
 */
package app.viewmodel;

import io.reactivex.functions.Action;

public final class HistoryLoadAction implements Action {
    public final HistoryViewModel viewModel;

    public HistoryLoadAction(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void run() {
        viewModel.loadHistories();
    }
}
