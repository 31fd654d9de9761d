package com.zalnovel.framework.internal;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a bmt error handler be passed where a bcy is expected by forwarding each value.
 */
final class ErrorConsumer2 implements Consumer {
   private final Function1 errorHandler;

   public final void accept(Object t) {
      Intrinsics.checkExpressionValueIsNotNull(this.errorHandler.invoke(t), "invoke(...)");
   }

   ErrorConsumer2(Function1 errorHandler) {
      this.errorHandler = errorHandler;
   }
}
