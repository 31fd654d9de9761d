/*
 * Builds a new object on every call: an ObjectRelay, or a BroadcastSender around a Context that
 * must not be null.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceModule {

  public final ObjectRelay provideObjectRelay() {
    return new ObjectRelay();
  }

  public final BroadcastSender provideBroadcastSender(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    return new BroadcastSender(context);
  }
}
