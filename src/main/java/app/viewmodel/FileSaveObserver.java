/*
 * Consumer that forwards each FileSaveResult into the view model's saveResult LiveData with
 * postValue, so it can run on any thread.
 */
package app.viewmodel;

import com.elvalia.videodownloaderlib.data.file.FileSaveResult;

import io.reactivex.functions.Consumer;

public final class FileSaveObserver<T> implements Consumer<FileSaveResult> {
    public final FileSaveViewModel viewModel;

    public FileSaveObserver(FileSaveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void accept(FileSaveResult fileSaveResult) {
        this.viewModel.saveResult.postValue(fileSaveResult);
    }
}
