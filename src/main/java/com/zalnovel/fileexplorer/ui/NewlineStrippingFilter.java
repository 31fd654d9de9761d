/*
 * Removes line feeds from text typed or pasted into the search field. Returning null keeps the
 * input unchanged, otherwise the stripped copy replaces it.
 */
package com.zalnovel.fileexplorer.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

final class NewlineStrippingFilter implements InputFilter {
    public static final NewlineStrippingFilter INSTANCE = new NewlineStrippingFilter();

    NewlineStrippingFilter() {
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkExpressionValueIsNotNull(source, "source");
        Regex regex = new Regex("\\n");
        if (regex.containsMatchIn(source)) {
            // Pasting a, a line feed, then b yields ab.
            return new Regex("\\n").replace(source, "");
        }
        return null;
    }
}
