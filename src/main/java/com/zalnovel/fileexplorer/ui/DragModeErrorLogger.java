package com.zalnovel.fileexplorer.ui;

import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

/**
 * Error handler for the drag-mode subscription; it passes each Throwable to Timber.e.
 * getOwner, getName and getSignature describe that target for reflection.
 */
final class DragModeErrorLogger extends FunctionReference implements Function1 {
    public static final DragModeErrorLogger INSTANCE = new DragModeErrorLogger();

    @Override
    public Object invoke(Object o) {
        logError((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable error) {
        Timber.e(error);
    }

    DragModeErrorLogger() {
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
