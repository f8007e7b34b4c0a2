/*
 * Turns SharedPreferences change callbacks into an RxJava stream of changed keys, and hands out
 * per-key LiveData built on that stream. The constructor wraps one PublishSubject so that each
 * subscription registers the change listener. Each disposal unregisters it once the subject has no
 * observers left. observeBoolean and observeInt share the same updates stream and preferences and
 * differ only in the type of the default.
 */
package app.prefs;

import android.content.SharedPreferences;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;

import k.k.b.Intrinsics;

public final class LiveSharedPreferences {
    public final SharedPreferences preferences;
    public final PublishSubject<String> changeSubject;
    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to its listeners,
     * and a listener reachable only from the preferences could be collected.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    public final Observable<String> updates;

    /** The preferences under the name the Kotlin callers use (sharedPreferences). */
    public final SharedPreferences getSharedPreferences() {
        return preferences;
    }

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
        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.d(subject, "PublishSubject.create<String>()");
        this.changeSubject = subject;
        this.preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // Each change pushes its key, and subscribers filter for the keys they care about.
                changeSubject
                        .onNext(key);
            }
        };

        // Runs on every subscription, so the listener is registered whenever anyone subscribes to
        // updates.
        Consumer<Disposable> registerListener = new Consumer<Disposable>() {
            public void accept(Disposable it) {
                preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
            }
        };
        Action emptyAction = Functions.EMPTY_ACTION;
        ObjectHelper.requireNonNull(registerListener, "onSubscribe is null");
        ObjectHelper.requireNonNull(emptyAction, "onDispose is null");
        // Built with an empty dispose action because only subscription needs a hook here;
        // unregistering is left to doFinally below.
        ObservableDoOnLifecycle<String> registering = new ObservableDoOnLifecycle<>(changeSubject, registerListener, emptyAction);

        Action unregisterListener = new Action() {
            public final void run() {
                // The listener is only needed while someone observes the subject
                if (!changeSubject.hasObservers()) {
                    preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
                }
            }
        };
        // The inner wrapper registers on subscribe and the outer one unregisters after dispose. A
        // PublishSubject drops keys that change while nobody is subscribed.
        updates = registering.doFinally(unregisterListener);
    }
}
