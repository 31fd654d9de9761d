package com.zalnovel.framework.internal;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the app list's Kotlin error loggers (Function1) be passed where an Rx Consumer is expected
 * by forwarding each value.
 */
final class AppListErrorConsumer implements Consumer {
   private final Function1 errorHandler;

   public final void accept(Object t) {
      Intrinsics.checkExpressionValueIsNotNull(this.errorHandler.invoke(t), "invoke(...)");
   }

   AppListErrorConsumer(Function1 errorHandler) {
      this.errorHandler = errorHandler;
   }
}
