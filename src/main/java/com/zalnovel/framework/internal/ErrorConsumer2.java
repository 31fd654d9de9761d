package com.zalnovel.framework.internal;

/**
 * Lets a bmt error handler be passed where a bcy is expected by forwarding each value.
 */
final class ErrorConsumer2 implements bcy {
   private final bmt errorHandler;

   public final void b(Object t) {
      bnf.a(this.errorHandler.a(t), "invoke(...)");
   }

   ErrorConsumer2(bmt errorHandler) {
      this.errorHandler = errorHandler;
   }
}
