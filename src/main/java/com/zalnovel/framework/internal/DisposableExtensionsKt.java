/*
 * Adds a disposable to a CompositeDisposable after null checks on both, so it is disposed together
 * with the composite's other members.
 */
package com.zalnovel.framework.internal;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class DisposableExtensionsKt {
   public static final void addDisposable(CompositeDisposable $receiver, Disposable disposable) {
      Intrinsics.checkParameterIsNotNull((Object)$receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull((Object)disposable, "disposable");
      $receiver.add(disposable);
   }
}
