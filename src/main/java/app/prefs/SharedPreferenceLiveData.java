/*
 * LiveData for one preference key. While observed, it holds the key's stored value, or the default
 * when the key is absent, and refreshes on each change of that key. onActive subscribes to the
 * updates stream and onInactive disposes, so the preference listener is held only while this
 * LiveData is observed.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import k.k.b.Intrinsics;

public final class SharedPreferenceLiveData<T> extends MutableLiveData<T> {
    public final Observable<String> updates;
    public final SharedPreferences preferences;
    public final T defaultValue;
    public final String key;
    public Disposable disposable;

    public SharedPreferenceLiveData(Observable<String> updates, SharedPreferences preferences, String key, T defaultValue) {
        super();
        Intrinsics.e(updates, "updates");
        Intrinsics.e(preferences, "preferences");
        Intrinsics.e(key, "key");
        this.updates = updates;
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActive() {
        super.onActive();
        // Reading through getAll avoids a typed getter. T must therefore match the stored type, or
        // the unchecked cast fails where an observer uses the value.
        Object current = preferences.getAll().get(key);
        if (current == null) {
            current = defaultValue;
        }
        setValue((T) current);
        // subscribeOn(io) moves the subscription, and with it the listener registration, off the
        // main thread. observeOn brings keys back to the main thread.
        Observable<String> keyUpdates = updates.filter(new Predicate<String>() {
            public boolean test(String t) {
                Intrinsics.e(t, "t");
                return Intrinsics.a(t, key);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<String> observer = new DisposableObserver<String>() {
            public void onComplete() {

            }

            // Errors are dropped and the last value stays in place.
            public void onError(Throwable e) {
                Intrinsics.e(e, "e");
            }

            public void onNext(String t) {
                Intrinsics.e(t, "t");
                // A removed key is missing from getAll, so the default is posted again.
                Object res = preferences.getAll().get(t);
                if (res == null) {
                    res = defaultValue;
                }
                postValue((T) res);
            }

        };
        keyUpdates.subscribe(observer);
        disposable = observer;
    }

    @Override
    public void onInactive() {
        super.onInactive();
        if (this.disposable != null)
            disposable.dispose();
    }
}
