/*
 * Reacts to a file update result. A Success posts a new Success built from the request this
 * consumer was created with, not from the received result, and then reloads saved files; an Error
 * only reloads; any other result type does nothing.
 */
package app.viewmodel;

import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest;
import com.elvalia.videodownloaderlib.data.file.FileUpdateResult;

public final class FileUpdateSuccessConsumer implements io.reactivex.functions.Consumer<FileUpdateResult> {
    public final SavedVideosViewModel2 viewModel;
    public final FileUpdateRequest request;

    public FileUpdateSuccessConsumer(
            SavedVideosViewModel2 viewModel,
            FileUpdateRequest request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public void accept(FileUpdateResult value) {
        FileUpdateResult result = (FileUpdateResult) value;
        if (result instanceof FileUpdateResult.Success) {
            this.viewModel.fileUpdateResult.postValue(new FileUpdateResult.Success(request));
            viewModel.loadSavedFiles();
        } else if (result instanceof FileUpdateResult.Error) {
            viewModel.loadSavedFiles();
        }

    }
}
