package com.zalnovel.framework.internal;

public final class DisposableExtensionsKt {
   /**
    * Rejects a null receiver or disposable before the disposable is handed to the composite.
    */
   public static final void addDisposable(CompositeDisposable $receiver, Disposable disposable) {
      Intrinsics.b((Object)$receiver, "$receiver");
      Intrinsics.b((Object)disposable, "disposable");
      $receiver.a(disposable);
   }
}
