/*
 * View model that holds the latest file-save result for observers, along with the preferences
 * wrapper and the ContextHolder it was given. FileSaveObserver writes saveResult, and the
 * CompositeDisposable collects subscriptions and is disposed in onCleared.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvalia.videodownloaderlib.data.file.FileSaveResult;

import app.download.source.ContextHolder;
import app.prefs.LiveSharedPreferences;

import io.reactivex.disposables.CompositeDisposable;

import k.k.b.Intrinsics;

public final class FileSaveViewModel extends ViewModel {
    public final ContextHolder whatsappStatusSaver;
    public final CompositeDisposable disposables;
    public final LiveSharedPreferences liveSharedPreferences;

    /**
     * Starts without a value, so observers see nothing until FileSaveObserver posts one.
     */
    public final MutableLiveData<FileSaveResult> saveResult;

    public FileSaveViewModel(
            LiveSharedPreferences liveSharedPreferences, ContextHolder whatsappStatusSaver) {
        super();
        Intrinsics.e(liveSharedPreferences, "liveSharedPreferences");
        Intrinsics.e(whatsappStatusSaver, "whatsappStatusSaver");
        this.liveSharedPreferences = liveSharedPreferences;
        this.whatsappStatusSaver = whatsappStatusSaver;
        this.disposables = new CompositeDisposable();
        this.saveResult = (MutableLiveData<FileSaveResult>)(new MutableLiveData());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
