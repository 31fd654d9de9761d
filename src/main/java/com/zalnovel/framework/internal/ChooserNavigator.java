/*
 * Turns an intent into a deferred dialog display on the held Activity. showChooser uses
 * ResolverDialog and showAltChooser uses ChooserDialog.
 */
package com.zalnovel.framework.internal;

import android.app.Activity;
import android.content.Intent;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ChooserNavigator {

    private final Activity activity;

    public ChooserNavigator(Activity context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        activity = context;
    }

    /**
     * This call shows nothing by itself. The ResolverDialog is only built and shown inside the
     * action passed to Completable.fromAction, each time that action runs.
     */
    public final Completable showChooser(Intent target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        Completable completable = Completable.fromAction((Action) new Action() {
            @Override
            public final void run() {
                ResolverDialog.factory.create(activity, target).show();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026        .show()\n        }");
        return completable;
    }

    public final Completable showAltChooser(Intent target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        // As in showChooser, the dialog is created and shown on every subscription, so subscribing
        // twice shows two dialogs. Subscribe on the main thread, since Android dialogs must be
        // shown there.
        Completable completable = Completable.fromAction((Action) new Action() {
            @Override
            public final void run() {
                ChooserDialog.factory.create(activity, target).show();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026        .show()\n        }");
        return completable;
    }

}
