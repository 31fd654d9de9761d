package com.zalnovel.fileexplorer.filewindow;

import com.zalnovel.framework.internal.DeclarationContainer;
import com.zalnovel.framework.internal.ErrorFunction;
import com.zalnovel.framework.internal.ErrorLogger;
import com.zalnovel.framework.internal.FunctionReference;
import com.zalnovel.framework.internal.Reflection;
import com.zalnovel.framework.internal.UnitType;

/**
 * Error handler for the date subscription. It forwards the throwable to ErrorLogger.e and returns
 * UnitType.
 */
final class ErrorReporter extends FunctionReference implements ErrorFunction {
   public static final ErrorReporter INSTANCE = new ErrorReporter();

   public final void reportError(Throwable e) {
      ErrorLogger.e(e);
   }

   @Override
   public Object invoke(Object error) {
      // The argument must be a Throwable, otherwise the cast throws ClassCastException.
      this.reportError((Throwable)error);
      return UnitType.INSTANCE;
   }

   ErrorReporter() {
      // Arity 1, matching the single Throwable parameter.
      super(1);
   }

   /**
    * Owner, name and signature all describe ErrorLogger.e. Keep them in step with reportError if
    * the target changes.
    */
   @Override
   public final DeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(ErrorLogger.class);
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
