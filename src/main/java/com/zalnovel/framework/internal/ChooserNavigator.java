package com.zalnovel.framework.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ChooserNavigator {

    private final Activity activity;

    public ChooserNavigator(Activity context) {
        bnf.b(context, "context");
        activity = context;
    }

    /**
     * This call shows nothing by itself. The ResolverDialog is only built and shown inside the
     * action passed to bbg.a, each time that action runs.
     */
    public final bbg showChooser(Intent target) {
        bnf.b(target, "target");
        bbg completable = bbg.a((bcs) new bcs() {
            @Override
            public final void a() {
                Context context = activity;
                Intent intent = target;
                ResolverDialog.factory.create(context, intent).show();
            }
        });
        bnf.a(completable, "Completable.fromAction {\u2026        .show()\n        }");
        return completable;
    }

    /**
     * Same as showChooser, but it builds a ChooserDialog instead. The dialog uses the activity
     * this navigator holds.
     */
    public final bbg showAltChooser(Intent target) {
        bnf.b(target, "target");
        bbg completable = bbg.a((bcs) new bcs() {
            @Override
            public final void a() {
                Context context = activity;
                Intent intent = target;
                ChooserDialog.factory.create(context, intent).show();
            }
        });
        bnf.a(completable, "Completable.fromAction {\u2026        .show()\n        }");
        return completable;
    }

}
