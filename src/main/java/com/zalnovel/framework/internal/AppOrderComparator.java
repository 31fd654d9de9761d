/*
 * Orders app rows with default apps first, then last-used ones, then apps not removed ahead of
 * removed ones. Rows that match on all three flags compare as 0.
 */
package com.zalnovel.framework.internal;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class AppOrderComparator implements Comparator<AppChooserViewModel> {

    @Override
    public int compare(AppChooserViewModel app1, AppChooserViewModel app2) {
        Intrinsics.checkParameterIsNotNull(app1, "app1");
        Intrinsics.checkParameterIsNotNull(app2, "app2");
        // A flag decides the order only when exactly one side has it. Example: if only app2 is
        // default, this returns 1 and app2 sorts first.
        if (differ(app1.isDefaultApp(), app2.isDefaultApp())) {
            return app2.isDefaultApp() ? 1 : -1;
        } else if (differ(app1.isLastUsed(), app2.isLastUsed())) {
            return app2.isLastUsed() ? 1 : -1;
        } else if (differ(app1.isRemoved(), app2.isRemoved())) {
            return app1.isRemoved() ? 1 : -1;
        }
        return 0;
    }

    private boolean differ(boolean app1Flag, boolean app2Flag) {
        return app1Flag ^ app2Flag;
    }

}
