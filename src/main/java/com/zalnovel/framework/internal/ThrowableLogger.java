/*
 * Kotlin function-reference object standing for Timber.e(Throwable). invoke logs the throwable
 * through Timber and returns Unit, and the owner, name and signature overrides describe that
 * target for Kotlin reflection.
 */
package com.zalnovel.framework.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

final class ThrowableLogger extends FunctionReference implements Function1 {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    public final void logError(Throwable e) {
        Timber.e(e);
    }

    @Override
    public Object invoke(Object throwable) {
        logError((Throwable) throwable);
        // Returning Unit rather than null lets the non-null check on the result in
        // AddressErrorConsumer pass.
        return Unit.INSTANCE;
    }

    ThrowableLogger() {
        // The arity of 1 matches the single Throwable argument.
        super(1);
    }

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
