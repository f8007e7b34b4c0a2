/*
 * Rx action that, when run, makes its BookmarkViewModel reload bookmarks; it clears nothing
 * itself.
 */
package app.viewmodel;

import io.reactivex.functions.Action;

public final class ViewModelClearAction implements Action {
    public final BookmarkViewModel viewModel;

    public ViewModelClearAction(BookmarkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void run() {
        viewModel.loadBookmarks();
    }
}
