/*
 * Reacts to the outcome of a file update for SavedVideosViewModel. On success it posts a fresh
 * Success built from its own request, not from the received result, and then calls
 * loadSavedVideos. On error it only calls loadSavedVideos and posts nothing, and any other result
 * type is ignored.
 */
package app.viewmodel;

import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest;
import com.elvalia.videodownloaderlib.data.file.FileUpdateResult;

import io.reactivex.functions.Consumer;

public final class FileUpdateObserver implements Consumer<FileUpdateResult> {
    public final SavedVideosViewModel viewModel;
    public final FileUpdateRequest request;

    public FileUpdateObserver(SavedVideosViewModel viewModel, FileUpdateRequest request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    public final void accept(FileUpdateResult fileUpdateResult) {
        if (fileUpdateResult instanceof FileUpdateResult.Success) {
            this.viewModel.fileUpdateResultLiveData.postValue(new FileUpdateResult.Success(request));

            this.viewModel.loadSavedVideos();
        } else if (fileUpdateResult instanceof FileUpdateResult.Error) {

            this.viewModel.loadSavedVideos();
        }
    }
}
