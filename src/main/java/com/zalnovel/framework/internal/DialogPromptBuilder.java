/*
 * Collects a body string and optional cancel and confirm listeners through chained setters, then
 * passes them with the context to a new DialogPrompt. Each setter returns this builder, and any
 * value never set reaches DialogPrompt as null.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import android.view.View;

/**
 * Builds the DialogPrompt view that the permission dialog activities set as their content.
 */
public final class DialogPromptBuilder {
    private final Context context;
    private String body;
    private DialogPrompt.OnCancelListener cancelListener;
    private DialogPrompt.OnConfirmListener confirmListener;

    public DialogPromptBuilder(Context context) {
        this.context = context;
    }

    public DialogPromptBuilder setBody(String body) {
        this.body = body;
        return this;
    }

    public DialogPromptBuilder setOnCancelListener(DialogPrompt.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public DialogPromptBuilder setOnConfirmListener(DialogPrompt.OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Each call constructs a new DialogPrompt, so calling build twice gives two separate views
     * with the same settings.
     */
    public View build() {
        return new DialogPrompt(context, body, cancelListener, confirmListener);
    }
}
