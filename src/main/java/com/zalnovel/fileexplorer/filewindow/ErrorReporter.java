package com.zalnovel.fileexplorer.filewindow;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

/**
 * Error handler for the date subscription. It forwards the throwable to Timber.e and returns
 * Unit.
 */
final class ErrorReporter extends FunctionReference implements Function1 {
   public static final ErrorReporter INSTANCE = new ErrorReporter();

   public final void reportError(Throwable e) {
      Timber.e(e);
   }

   @Override
   public Object invoke(Object error) {
      // The argument must be a Throwable, otherwise the cast throws ClassCastException.
      this.reportError((Throwable)error);
      return Unit.INSTANCE;
   }

   ErrorReporter() {
      // Arity 1, matching the single Throwable parameter.
      super(1);
   }

   /**
    * Owner, name and signature all describe Timber.e. Keep them in step with reportError if
    * the target changes.
    */
   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(Timber.class);
   }

   @Override
   public final String getName() {
      return "e";
   }

   @Override
   public final String getSignature() {
      return "e(Ljava/lang/Throwable;)V";
   }
}
