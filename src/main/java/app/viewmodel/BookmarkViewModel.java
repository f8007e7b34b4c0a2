/*
 * Keeps the bookmark list for a screen. It loads bookmarks from the repository on construction,
 * holds a mutable copy in bookmarkList and publishes it through the bookmarks LiveData. Deleting
 * edits and publishes the local copy first, then deletes from the database in the background.
 * Every subscription goes into one CompositeDisposable, which onCleared disposes.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem;
import com.elvalia.videodownloaderlib.data.repository.BrowserDatabaseRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import k.k.b.Intrinsics;

public final class BookmarkViewModel extends ViewModel {
    public final BrowserDatabaseRepository repository;
    public final MutableLiveData<List<BookmarkItem>> bookmarks;
    public CompositeDisposable disposables;
    public List<BookmarkItem> bookmarkList;
    /**
     * The current load, disposed before a new one starts so that an older result cannot overwrite
     * a newer one.
     */
    private Disposable bookmarksLoad;

    public final void deleteBookmark(int position) {
        // position must be a valid index into bookmarkList. The item is taken before removal so
        // the database delete receives it.
        BookmarkItem bookmarkItem = bookmarkList.get(position);

        bookmarkList.remove(position);
        postBookmarks(bookmarkList);

        // The result is ignored and failures go to NoOpErrorConsumer, so after a failed delete the
        // bookmark stays off the screen until the next load.
        disposables.add
                (repository.deleteBookmark(bookmarkItem).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Functions.emptyConsumer(),
                        NoOpErrorConsumer.instance));
    }

    public final void postBookmarks(List<BookmarkItem> bookmarks) {
        Intrinsics.e(bookmarks, "bookmarks");
        this.bookmarks.postValue(bookmarks);
    }

    public final void loadBookmarks() {
        if (bookmarksLoad != null) {
            bookmarksLoad.dispose();
        }
        disposables.add(bookmarksLoad = repository.getBookmarks().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BookmarkItem>>() {
            public void accept(List<BookmarkItem> bookmarks) {
                // Copied into an ArrayList so that deleteBookmark can remove entries from it.
                bookmarkList = new ArrayList<>(bookmarks);
                postBookmarks(bookmarkList);
            }
        }, NoOpErrorConsumer.instance, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public BookmarkViewModel(BrowserDatabaseRepository browserDatabaseRepository) {
        super();
        Intrinsics.e(browserDatabaseRepository, "browserDatabaseRepository");
        this.repository = browserDatabaseRepository;
        this.disposables = new CompositeDisposable();
        this.bookmarks = new MutableLiveData();
        this.bookmarkList = (List) (new ArrayList());
        // Runs last, after disposables exists, because loadBookmarks adds to it.
        this.loadBookmarks();
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
