/*
 * Tells whether a Configuration reports a QWERTY hardware keyboard. Every other keyboard value,
 * including no keys, 12-key and undefined, gives false.
 */
package com.zalnovel.framework.internal;

import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

final class QwertyKeyboardFilter {

    public static final QwertyKeyboardFilter INSTANCE = new QwertyKeyboardFilter();

    private QwertyKeyboardFilter() {
    }

    public final boolean isQwertyKeyboard(Configuration it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.keyboard == Configuration.KEYBOARD_QWERTY;
    }
}
