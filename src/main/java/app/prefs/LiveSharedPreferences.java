package app.prefs;

import android.content.SharedPreferences;

import io.reactivex.subjects.PublishSubject;

import j.c.Observable;
import j.c.b0.Disposable;
import j.c.d0.Action;
import j.c.d0.Consumer;
import j.c.e0.b.Functions;
import j.c.e0.b.ObjectHelper;
import j.c.e0.e.d.ObservableDoOnLifecycle;

import k.k.b.Intrinsics;

/**
 * Turns preference changes into a stream of changed keys. Each observe call builds its own
 * LiveData over that one shared stream.
 */
public final class LiveSharedPreferences {
    public final SharedPreferences preferences;
    public final PublishSubject<String> changeSubject;
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    public final Observable<String> updates;

    public final SharedPreferenceLiveData<Boolean> observeBoolean(String key, boolean defaultValue) {
        Intrinsics.e(key, "key");
        return new SharedPreferenceLiveData<Boolean>(this.updates, this.preferences, key, defaultValue);
    }

    public final SharedPreferenceLiveData<Integer> observeInt(String key, int defaultValue) {
        Intrinsics.e(key, "key");
        return new SharedPreferenceLiveData<Integer>(this.updates, this.preferences, key, defaultValue);
    }

    public LiveSharedPreferences(SharedPreferences preferences) {
        super();
        Intrinsics.e(preferences, "preferences");
        this.preferences = preferences;
        PublishSubject<String> subject = new PublishSubject<>();
        Intrinsics.d(subject, "PublishSubject.create<String>()");
        this.changeSubject = subject;
        // Kept in a field because SharedPreferences holds registered listeners only weakly, so a
        // local listener could be collected.
        this.preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                changeSubject
                        .e(key);
            }
        };

        // Runs on every subscription. Registering a listener that is already registered adds no
        // second entry.
        Consumer<Disposable> registerListener = new Consumer<Disposable>() {
            public void accept(Disposable it) {
                preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
            }
        };
        Action emptyAction = Functions.c_4;
        ObjectHelper.a(registerListener, "onSubscribe is null");
        ObjectHelper.a(emptyAction, "onDispose is null");
        ObservableDoOnLifecycle<String> registering = new ObservableDoOnLifecycle<>(changeSubject, registerListener, emptyAction);

        Action unregisterListener = new Action() {
            public final void run() {
                // The listener is only needed while someone observes the subject
                if (changeSubject.o.get().length == 0) {
                    preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
                }
            }
        };
        Consumer emptyConsumer = Functions.d;
        ObjectHelper.a(emptyConsumer, "onSubscribe is null");
        ObjectHelper.a(unregisterListener, "onDispose is null");
        // The inner wrapper registers on subscribe and the outer one unregisters on dispose. A
        // PublishSubject drops keys that change while nobody is subscribed.
        updates = new ObservableDoOnLifecycle<>(registering, emptyConsumer, unregisterListener);
    }
}
