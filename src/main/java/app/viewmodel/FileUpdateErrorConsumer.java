/*
 * Turns a failed file update into a FileUpdateResult.Error, wrapping the throwable in a new
 * Exception and posting it to the view model's fileUpdateResult LiveData.
 */
package app.viewmodel;

import com.elvalia.videodownloaderlib.data.file.FileUpdateResult;

public final class FileUpdateErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final SavedVideosViewModel2 viewModel;

    public FileUpdateErrorConsumer(SavedVideosViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable value) {
        Throwable it = (Throwable) value;
        this.viewModel.fileUpdateResult.postValue(new FileUpdateResult.Error(new Exception(it)));

    }
}
