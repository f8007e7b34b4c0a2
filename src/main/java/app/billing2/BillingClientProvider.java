/*
 * Tracks the connection of a billing client as a stream of ClientConnectionState values and lets
 * other code wait until it is usable. The constructor creates a d from the application context
 * with itself as the callback, pushes CONNECTING and calls f. When results arrive, b maps the
 * setup response code to a settled state and c pushes DISCONNECTED. observeConnection completes
 * once CONNECTED is seen. reconnectAndEmit pushes CONNECTING, calls f again and emits whether the
 * next settled state was anything but SERVICE_UNAVAILABLE.
 */
package app.billing2;

import android.content.Context;
import android.util.Log;

import app.errorreporter.ErrorReporter;
import app.errorreporter.ErrorReporterListener;

import c.b.a.a.c_2;
import c.b.a.a.d;
import c.b.a.a.e;
import c.b.a.a.g;
import c.b.a.a.j_2;
import c.b.a.a.k_2;

import com.elvalia.billinglib.client.ClientConnectionState;
import com.elvalia.billinglib.client.error.BillingSetupError;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BillingClientProvider implements e, k_2 {

    /**
     * Shared with ProductDetailsFetcher and PurchaseAcknowledger, which call it directly once
     * observeConnection has completed.
     */
    public final c_2 billingClient;
    /**
     * Every call to a is passed on to each entry, in list order, with the same result and list.
     */
    public ArrayList<k_2> listeners;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a caller that
     * subscribes after setup has finished still sees CONNECTED at once.
     */
    public final BehaviorSubject<ClientConnectionState> connectionState;

    public BillingClientProvider(Context context, DefaultConstructorMarker marker) {
        try {
            Context applicationContext = context.getApplicationContext();
            // A null application context is rejected before any field is set.
            if (applicationContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }

            d billingClient = new d(null, applicationContext, this);
            this.billingClient = billingClient;
            this.listeners = new ArrayList<>();
            this.connectionState = BehaviorSubject.create();
            // Pushed before f so the subject holds CONNECTING until b or c replaces it.
            this.connectionState.onNext(ClientConnectionState.CONNECTING);
            this.billingClient.f(this);
        } catch (Throwable undeclared$) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(undeclared$);
        }
    }

    public static void emitOnConnected(BillingClientProvider billingClientProvider, CompletableEmitter emitter) {
        // Only CONNECTED passes the filter, and the first match completes the emitter; because the
        // subject replays, an already connected provider completes immediately.
        billingClientProvider.connectionState.filter(BillingClientProvider::isConnected).subscribeOn(Schedulers.io()).subscribe(state -> completeOnConnected(emitter, state));
    }

    public static boolean isConnected(ClientConnectionState clientConnectionState) {
        return clientConnectionState == ClientConnectionState.CONNECTED;
    }

    /**
     * The state is ignored because the filter has already guaranteed CONNECTED.
     */
    public static void completeOnConnected(CompletableEmitter emitter, ClientConnectionState clientConnectionState) {
        emitter.onComplete();
    }

    public static void reconnectAndEmit(BillingClientProvider billingClientProvider, ObservableEmitter<Boolean> emitter) {
        // Pushing CONNECTING before subscribing means the replayed value is filtered out;
        // otherwise a stale ERROR left from an earlier attempt would be emitted at once.
        billingClientProvider.connectionState.onNext(ClientConnectionState.CONNECTING);
        billingClientProvider.billingClient.f(billingClientProvider);
        billingClientProvider.connectionState.filter(BillingClientProvider::isNotConnecting).subscribeOn(Schedulers.io()).subscribe(state -> emitConnectionResult(emitter, state));
    }

    public static boolean isNotConnecting(ClientConnectionState clientConnectionState) {
        return clientConnectionState != ClientConnectionState.CONNECTING;
    }

    public static void emitConnectionResult(ObservableEmitter<Boolean> emitter, ClientConnectionState clientConnectionState) {
        // Only SERVICE_UNAVAILABLE gives false; CONNECTED, ERROR and DISCONNECTED all give true.
        Boolean isNotServiceUnavailable = ClientConnectionState.SERVICE_UNAVAILABLE != clientConnectionState;
        emitter.onNext(isNotServiceUnavailable);
        emitter.onComplete();
    }

    // Forwards purchase updates to the registered listeners.
    @Override
    public void a(g billingResult, List<j_2> list) {
        Iterator<k_2> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().a(billingResult, list);
        }
    }

    // Maps the setup response code to a connection state and reports failures.
    @Override
    public void b(g billingResult) {
        // 0 gives CONNECTED, 3 gives SERVICE_UNAVAILABLE, -1 gives DISCONNECTED and any other code
        // gives ERROR; for example, code 5 pushes ERROR and then reports "Billing Setup Error: 5".
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            this.connectionState.onNext(ClientConnectionState.CONNECTED);
            // Success returns early, so only non-zero codes reach the error report.
            return;
        }
        if (responseCode != -1) {
            if (responseCode != 3) {
                this.connectionState.onNext(ClientConnectionState.ERROR);
            } else {
                this.connectionState.onNext(ClientConnectionState.SERVICE_UNAVAILABLE);
            }
        } else {
            this.connectionState.onNext(ClientConnectionState.DISCONNECTED);
        }
        BillingSetupError setupError = new BillingSetupError("Billing Setup Error: " + billingResult.a);
        // Without a registered reporter this only logs a hint, and the setup error is then dropped
        // rather than thrown.
        if (ErrorReporter.errorReporterListener == null) {
            Log.e("LyrebirdErrorReporter",
                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?");
        }
        // Read once into a local so the null check and the report call use the same listener.
        ErrorReporterListener reporterListener = ErrorReporter.errorReporterListener;
        if (reporterListener != null) {
            reporterListener.report(setupError);
        }
    }

    // Called when the billing service connection is lost.
    @Override
    public void c() {
        this.connectionState.onNext(ClientConnectionState.DISCONNECTED);
    }

    public final Completable observeConnection() {
        // Each subscriber runs emitOnConnected anew and gets its own filtered subscription to the
        // shared subject.
        Completable completable = Completable.create(emitter -> emitOnConnected(this, emitter));
        return completable;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable escapes unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
