/*
 * Loads browser histories from the repository and publishes them through the histories LiveData.
 * Loading starts in the constructor and can be repeated through loadHistories. Each subscription
 * joins one CompositeDisposable, which onCleared disposes.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvalia.videodownloaderlib.data.browser.db.HistoryItem;
import com.elvalia.videodownloaderlib.data.repository.BrowserDatabaseRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import k.k.b.Intrinsics;

public final class HistoryViewModel extends ViewModel {
    public final BrowserDatabaseRepository repository;
    public final MutableLiveData<List<HistoryItem>> histories;
    public final CompositeDisposable disposables;
    /**
     * The latest history load, kept so that the next call can cancel it.
     */
    private Disposable historiesLoad;

    /**
     * Each call replaces the previous subscription. A null list is skipped, so the histories
     * already shown stay in place.
     */
    public final void loadHistories() {
        if (historiesLoad != null) {
            historiesLoad.dispose();
        }
        // observeOn(mainThread) lets the callback use setValue, which must run on the main thread.
        // Errors are handed to NoOpErrorConsumer and dropped.
        disposables.add
                (historiesLoad = repository.getHistories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<HistoryItem>>() {
            public void accept(List<HistoryItem> histories) {
                if (histories != null) {
                    HistoryViewModel.this.histories.setValue(histories);
                }
            }
        }, NoOpErrorConsumer.instance));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    public HistoryViewModel(
            BrowserDatabaseRepository browserDatabaseRepository) {
        super();
        Intrinsics.e(browserDatabaseRepository, "browserDatabaseRepository");
        this.repository = browserDatabaseRepository;
        // Created before loadHistories runs, since loading adds to it.
        this.disposables = new CompositeDisposable();
        this.histories = (MutableLiveData<List<HistoryItem>>)(new MutableLiveData());
        this.loadHistories();
    }
}
