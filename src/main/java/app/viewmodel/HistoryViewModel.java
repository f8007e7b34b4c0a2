package app.viewmodel;

import i.p.MutableLiveData;
import i.p.ViewModel;

import com.elvalia.videodownloaderlib.data.browser.db.HistoryItem;
import com.elvalia.videodownloaderlib.data.repository.BrowserDatabaseRepository;

import j.c.a0.a.AndroidSchedulers;
import j.c.b0.CompositeDisposable;
import j.c.d0.Consumer;
import j.c.h0.Schedulers;

import java.util.List;

import k.k.b.Intrinsics;

public final class HistoryViewModel extends ViewModel {
    public final BrowserDatabaseRepository repository;
    public final MutableLiveData<List<HistoryItem>> histories;
    public final CompositeDisposable disposables;

    /**
     * Each call adds another subscription to disposables. A null list is skipped, so the histories
     * already shown stay in place.
     */
    public final void loadHistories() {
        disposables.b
                (repository.getHistories().u(Schedulers.c).p(AndroidSchedulers.mainThread()).r(new Consumer() {
            public void accept(Object it) {
                List histories = (List) it;
                if (histories != null) {
                    HistoryViewModel.this.histories.setValue(histories);
                }
            }
        }));
    }

    public HistoryViewModel(
            BrowserDatabaseRepository browserDatabaseRepository) {
        super();
        Intrinsics.e(browserDatabaseRepository, "browserDatabaseRepository");
        this.repository = browserDatabaseRepository;
        this.disposables = new CompositeDisposable();
        this.histories = (MutableLiveData<List<HistoryItem>>)(new MutableLiveData());
        // Loading starts here, so observers receive histories without any explicit call.
        this.loadHistories();
    }
}
