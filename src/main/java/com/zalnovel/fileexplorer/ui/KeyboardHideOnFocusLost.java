/*
 * Hides the soft keyboard when the search field loses focus and ignores focus gains.
 * setupToolbarListeners installs the shared INSTANCE.
 */
package com.zalnovel.fileexplorer.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.zalnovel.framework.internal.KeyboardUtil;

final class KeyboardHideOnFocusLost implements View.OnFocusChangeListener {
    public static final KeyboardHideOnFocusLost INSTANCE = new KeyboardHideOnFocusLost();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            KeyboardUtil.INSTANCE.hideKeyboard(view);
        }
    }

    KeyboardHideOnFocusLost() {
    }
}
