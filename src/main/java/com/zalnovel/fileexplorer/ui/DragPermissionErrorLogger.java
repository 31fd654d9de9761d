package com.zalnovel.fileexplorer.ui;

import com.zalnovel.framework.internal.ErrorLogger;
import com.zalnovel.framework.internal.Function1;
import com.zalnovel.framework.internal.FunctionReference;
import com.zalnovel.framework.internal.KDeclarationContainer;
import com.zalnovel.framework.internal.Reflection;
import com.zalnovel.framework.internal.Unit;

/**
 * Error handler for the RequestDragDrop bus subscription; it passes each Throwable to
 * ErrorLogger.e. getOwner, getName and getSignature describe that target for reflection.
 */
final class DragPermissionErrorLogger extends FunctionReference implements Function1 {
    public static final DragPermissionErrorLogger INSTANCE = new DragPermissionErrorLogger();

    @Override
    public Object invoke(Object o) {
        logError((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable p1) {
        ErrorLogger.e(p1);
    }

    DragPermissionErrorLogger() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.a(ErrorLogger.class);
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
