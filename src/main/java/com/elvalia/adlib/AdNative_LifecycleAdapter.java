package com.elvalia.adlib;

import androidx.lifecycle.Lifecycle;

import i.p.f;
import i.p.k_2;
import i.p.o_2;

public class AdNative_LifecycleAdapter implements f {
  public final AdNative mReceiver;

  public AdNative_LifecycleAdapter(AdNative receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void a(k_2 owner, Lifecycle.Event event, boolean onAny, o_2 logger) {
    boolean hasLogger = logger != null;
    // Only ON_DESTROY and ON_RESUME are dispatched; onAny calls and other events do nothing. With
    // a logger, each method runs only when its a(name, 1) call returns true.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.a("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.a("onResume", 1)) {
        mReceiver.onResume();
      }
      return;
    }
  }
}
