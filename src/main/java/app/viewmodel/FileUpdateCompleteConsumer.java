/*
 * Handles a completed file update by ignoring the delivered result and asking the saved-videos
 * view model to reload its saved files.
 */
package app.viewmodel;

import com.elvalia.videodownloaderlib.data.file.FileUpdateResult;

public final class FileUpdateCompleteConsumer<T> implements io.reactivex.functions.Consumer<FileUpdateResult> {
    public final SavedVideosViewModel2 viewModel;

    public FileUpdateCompleteConsumer(SavedVideosViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(FileUpdateResult value) {
        FileUpdateResult result = (FileUpdateResult) value;
        viewModel.loadSavedFiles();

    }
}
