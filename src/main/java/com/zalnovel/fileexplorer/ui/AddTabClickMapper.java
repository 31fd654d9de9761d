/*
 * Turns each click emitted by the add-tab button stream into a new AddTabEvent and drops the click
 * value. FileExplorerActivity.setupTabs passes the shared INSTANCE to map, and a null input
 * throws.
 */
package com.zalnovel.fileexplorer.ui;

import com.zalnovel.framework.internal.AddTabEvent;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class AddTabClickMapper<T, R> implements Function<Object, AddTabEvent> {
    public static final AddTabClickMapper INSTANCE = new AddTabClickMapper();

    @Override
    public AddTabEvent apply(Object o) {
        return toAddTabEvent(o);
    }

    public final AddTabEvent toAddTabEvent(Object it) {
        Intrinsics.checkParameterIsNotNull(it, "<anonymous parameter 0>");
        return new AddTabEvent();
    }

    AddTabClickMapper() {
    }
}
