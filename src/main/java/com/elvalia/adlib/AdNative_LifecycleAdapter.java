/*
 * Dispatches lifecycle events to an AdNative: ON_DESTROY calls onDestroy, ON_RESUME calls
 * onResume, and every other event does nothing.
 */
package com.elvalia.adlib;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdNative_LifecycleAdapter implements GeneratedAdapter {
  public final AdNative mReceiver;

  public AdNative_LifecycleAdapter(AdNative receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // AdNative has no ON_ANY methods, so the any-event pass has nothing to call.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With a logger present, approveCall can refuse a repeat of this method name and call type
      // within one dispatch.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        mReceiver.onResume();
      }
      return;
    }
  }
}
