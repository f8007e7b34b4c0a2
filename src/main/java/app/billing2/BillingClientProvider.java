package app.billing2;

import android.content.Context;
import android.util.Log;

import app.errorreporter.ErrorReporter;
import app.errorreporter.ErrorReporterListener;

import app.connection.c_2;
import app.connection.d;
import app.connection.e;
import app.connection.g;
import app.connection.j_2;
import app.connection.k_2;

import com.elvalia.billinglib.client.ClientConnectionState;
import com.elvalia.billinglib.client.error.BillingSetupError;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.observable.ObservableCreate;

import j.c.b;
import j.c.i0.a;
import j.c.q_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps one billing client per provider and republishes its setup results as ClientConnectionState
 * values. It passes itself to the client both at construction and when connecting.
 */
public final class BillingClientProvider implements e, k_2 {

    public final c_2 billingClient;
    public ArrayList<k_2> listeners;
    public final a<ClientConnectionState> connectionState;

    public BillingClientProvider(Context context) {
        try {
            // Only the application context is handed to the client, and a null one is rejected
            // with IllegalArgumentException.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }

            d billingClient = new d(null, applicationContext, this);
            this.billingClient = billingClient;
            this.listeners = new ArrayList<>();
            this.connectionState = new a<>();
            // CONNECTING is set before f(this), so a setup result that arrives during that call is
            // not overwritten afterwards.
            this.connectionState.e(ClientConnectionState.CONNECTING);
            this.billingClient.f(this);
        } catch (Throwable undeclared$) {
            throw sneakyThrow(undeclared$);
        }
    }

    public static void emitOnConnected(BillingClientProvider billingClientProvider, b emitter) {
        billingClientProvider.connectionState.j(BillingClientProvider::isConnected).u(j.c.h0.a.c).s(state -> completeOnConnected(emitter, state), j.c.e0.b.a.e, j.c.e0.b.a.c_4, j.c.e0.b.a.d);
    }

    public static boolean isConnected(ClientConnectionState clientConnectionState) {
        return clientConnectionState == ClientConnectionState.CONNECTED;
    }

    public static void completeOnConnected(b emitter, ClientConnectionState clientConnectionState) {
        ((CompletableCreate.Emitter) emitter).a();
    }

    public static void reconnectAndEmit(BillingClientProvider billingClientProvider, q_2 emitter) {
        // Resetting to CONNECTING first means only a state set after this reconnect can pass the
        // isNotConnecting filter.
        billingClientProvider.connectionState.e(ClientConnectionState.CONNECTING);
        billingClientProvider.billingClient.f(billingClientProvider);
        billingClientProvider.connectionState.j(BillingClientProvider::isNotConnecting).u(j.c.h0.a.c).s(state -> emitConnectionResult(emitter, state), j.c.e0.b.a.e, j.c.e0.b.a.c_4, j.c.e0.b.a.d);
    }

    public static boolean isNotConnecting(ClientConnectionState clientConnectionState) {
        return clientConnectionState != ClientConnectionState.CONNECTING;
    }

    public static void emitConnectionResult(q_2 emitter, ClientConnectionState clientConnectionState) {
        // Only SERVICE_UNAVAILABLE yields false. ERROR and DISCONNECTED still yield true.
        Boolean isNotServiceUnavailable = ClientConnectionState.SERVICE_UNAVAILABLE != clientConnectionState;
        ObservableCreate.CreateEmitter createEmitter = (ObservableCreate.CreateEmitter) emitter;
        createEmitter.e(isNotServiceUnavailable);
        createEmitter.a();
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
        // Code 0 maps to CONNECTED and nothing is reported. Code -1 maps to DISCONNECTED, code 3
        // to SERVICE_UNAVAILABLE, and any other code to ERROR.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            this.connectionState.e(ClientConnectionState.CONNECTED);
            return;
        }
        if (responseCode != -1) {
            if (responseCode != 3) {
                this.connectionState.e(ClientConnectionState.ERROR);
            } else {
                this.connectionState.e(ClientConnectionState.SERVICE_UNAVAILABLE);
            }
        } else {
            this.connectionState.e(ClientConnectionState.DISCONNECTED);
        }
        // Every non-zero code is reported, including -1. For example, code 3 gives "Billing Setup
        // Error: 3".
        BillingSetupError setupError = new BillingSetupError("Billing Setup Error: " + billingResult.a);
        // If no listener is registered, the error is only logged as a warning and then dropped.
        if (ErrorReporter.errorReporterListener == null) {
            Log.e("LyrebirdErrorReporter",
                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?");
        }
        ErrorReporterListener reporterListener = ErrorReporter.errorReporterListener;
        if (reporterListener != null) {
            reporterListener.report(setupError);
        }
    }

    // Called when the billing service connection is lost.
    @Override
    public void c() {
        // Unlike a failed setup, a lost connection is not reported as an error.
        this.connectionState.e(ClientConnectionState.DISCONNECTED);
    }

    public final j.c.a observeConnection() {
        // This waits for CONNECTED without starting a new connection attempt. reconnectAndEmit is
        // the path that calls f again.
        j.c.a completable = j.c.a.e(emitter -> emitOnConnected(this, emitter));
        return completable;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
