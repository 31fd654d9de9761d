/*
 * A single Function1 instance that toggleBlacklist wraps in AppListErrorConsumer to log failures
 * when adding an app to the trash store. As a FunctionReference, it describes itself through
 * getOwner, getName and getSignature as Timber.e taking one Throwable.
 */
package com.zalnovel.framework.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

/**
 * Error handler for adding an app to the trash store. Both entry points pass the throwable to
 * Timber.e.
 */
final class  BlacklistErrorLogger extends FunctionReference implements Function1 {
   public static final BlacklistErrorLogger INSTANCE = new BlacklistErrorLogger();

   /**
    * A value that is not a Throwable makes this cast throw ClassCastException.
    */
   public Object invoke(Object value) {
      Throwable throwable = (Throwable)value;
      Timber.e(throwable);
      return Unit.INSTANCE;
   }

   public final void logError(Throwable throwable) {
      Timber.e(throwable);
   }

   BlacklistErrorLogger() {
      // Arity 1, matching the single Throwable argument.
      super(1);
   }

   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(Timber.class);
   }

   public final String getName() {
      return "e";
   }

   public final String getSignature() {
      return "e(Ljava/lang/Throwable;)V";
   }
}
