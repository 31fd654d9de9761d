package com.zalnovel.framework.internal;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Puts default apps first. When neither or both apps are default, the app last used sorts before
 * the other one.
 */
public final class DefaultFirstComparator implements Comparator<AppChooserViewModel> {

    @Override
    public int compare(AppChooserViewModel app1, AppChooserViewModel app2) {
        Intrinsics.checkParameterIsNotNull(app1, "app1");
        Intrinsics.checkParameterIsNotNull(app2, "app2");
        if (exactlyOne(app1.isDefaultApp(), app2.isDefaultApp())) {
            return app2.isDefaultApp() ? 1 : -1;
        } else if (exactlyOne(app1.isLastUsed(), app2.isLastUsed())) {
            return app2.isLastUsed() ? 1 : -1;
        }
        return 0;
    }

    /**
     * True when exactly one of the two flags is set.
     */
    private boolean exactlyOne(boolean app1Flag, boolean app2Flag) {
        return app1Flag ^ app2Flag;
    }

}
