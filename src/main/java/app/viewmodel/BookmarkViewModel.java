package app.viewmodel;

import i.p.MutableLiveData;
import i.p.ViewModel;

import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem;
import com.elvalia.videodownloaderlib.data.repository.BrowserDatabaseRepository;

import j.c.a0.a.AndroidSchedulers;
import j.c.b0.CompositeDisposable;
import j.c.d0.Consumer;
import j.c.e0.b.Functions;
import j.c.h0.Schedulers;

import java.util.ArrayList;
import java.util.List;

import k.k.b.Intrinsics;

public final class BookmarkViewModel extends ViewModel {
    public final BrowserDatabaseRepository repository;
    public final MutableLiveData<List<BookmarkItem>> bookmarks;
    public CompositeDisposable disposables;
    public List<BookmarkItem> bookmarkList;

    /**
     * The local list is changed and posted before the database delete, so the UI updates at once.
     * A position out of range throws before anything changes.
     */
    public final void deleteBookmark(int position) {
        BookmarkItem bookmarkItem = bookmarkList.get(position);

        bookmarkList.remove(position);
        postBookmarks(bookmarkList);

        disposables.b
                (repository.deleteBookmark(bookmarkItem).o(Schedulers.c).k(AndroidSchedulers.mainThread()).m(Functions.d,
                        Functions.e));
    }

    public final void postBookmarks(List<BookmarkItem> bookmarks) {
        Intrinsics.e(bookmarks, "bookmarks");
        this.bookmarks.postValue(bookmarks);
    }

    public final void loadBookmarks() {
        disposables.b(repository.getBookmarks().u(Schedulers.c).p(AndroidSchedulers.mainThread()).s(new Consumer() {
            public void accept(Object it) {
                List bookmarks = (List) it;
                bookmarkList = k.f.e.N(bookmarks);
                postBookmarks(bookmarkList);
            }
        }, Functions.e, Functions.c_4, Functions.d));
    }

    public BookmarkViewModel(BrowserDatabaseRepository browserDatabaseRepository) {
        super();
        Intrinsics.e(browserDatabaseRepository, "browserDatabaseRepository");
        this.repository = browserDatabaseRepository;
        this.disposables = new CompositeDisposable();
        this.bookmarks = new MutableLiveData();
        this.bookmarkList = (List) (new ArrayList());
        // Loading starts in the constructor. Until it finishes, bookmarkList is empty and
        // deleteBookmark has no valid positions.
        this.loadBookmarks();
    }
}
