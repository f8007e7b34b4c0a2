package app.prefs;

import android.content.SharedPreferences;

import i.p.MutableLiveData;

import j.c.Observable;
import j.c.a0.a.AndroidSchedulers;
import j.c.b0.Disposable;
import j.c.d0.Predicate;
import j.c.h0.Schedulers;

import k.k.b.Intrinsics;

/**
 * LiveData for a single preference key. It listens to the shared key stream only while active and
 * uses defaultValue whenever the key is absent.
 */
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
        // getAll is used instead of a typed getter so that one class serves any T. The stored type
        // must match T, or the unchecked cast fails later where the value is used.
        Object current = preferences.getAll().get(key);
        if (current == null) {
            current = defaultValue;
        }
        // onActive runs on the main thread, so setValue is allowed here.
        setValue((T) current);
        Observable<String> keyUpdates = updates.j(new Predicate<String>() {
            public boolean test(String t) {
                Intrinsics.e(t, "t");
                return Intrinsics.a(t, key);
            }
        })
                .u(Schedulers.c)
                .p(AndroidSchedulers.mainThread());
        j.c.f0.a observer = new j.c.f0.a() {
            public void a() {

            }

            public void c(Throwable e) {
                Intrinsics.e(e, "e");
            }

            public void e(Object o) {
                String t = (String) o;
                Intrinsics.e(t, "t");
                Object res = preferences.getAll().get(t);
                if (res == null) {
                    res = defaultValue;
                }
                postValue((T) res);
            }

        };
        keyUpdates.f(observer);
        disposable = observer;
    }

    @Override
    public void onInactive() {
        super.onInactive();
        // Disposing stops updates while inactive. The next onActive reads the current value again
        // and resubscribes.
        if (this.disposable != null)
            disposable.dispose();
    }
}
