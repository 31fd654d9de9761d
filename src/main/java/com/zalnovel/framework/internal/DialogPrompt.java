/*
 * Builds its whole layout in code in the constructor: a vertical LinearLayout with 16 dp padding
 * holds the body text at full width and, below it, an end-aligned row with Cancel then OK.
 * Listeners are captured once at construction and cannot be swapped later; passing null for either
 * is allowed.
 */
package com.zalnovel.framework.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Prompt view with a body text above a Cancel and an OK button. Each button notifies its listener,
 * if one is set. Built by DialogPromptBuilder; the button labels come from the asset strings.
 */
@SuppressLint("ViewConstructor")
public final class DialogPrompt extends LinearLayout {

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    DialogPrompt(Context context, String body, final OnCancelListener cancelListener,
            final OnConfirmListener confirmListener) {
        super(context);
        setOrientation(VERTICAL);
        // At density 2.0 this is 32 px; the same value also serves as the top margin between the
        // body and the button row.
        int padding = dpToPx(16);
        setPadding(padding, padding, padding, padding);

        TextView bodyView = new TextView(context);
        bodyView.setText(body);
        addView(bodyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        // END rather than RIGHT, so in a right-to-left locale the buttons sit on the left.
        buttons.setGravity(Gravity.END);
        LayoutParams buttonsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = padding;
        addView(buttons, buttonsParams);

        Button cancelButton = new Button(context);
        cancelButton.setText(StringResources.getString(context, ResourceKeys.StringIds.cancel));
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
        });
        buttons.addView(cancelButton);

        Button confirmButton = new Button(context);
        confirmButton.setText(StringResources.getString(context, ResourceKeys.StringIds.okay));
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
        });
        buttons.addView(confirmButton);
    }

    /**
     * Rounds to the nearest pixel: 16 dp at density 1.5 gives 24 px, and at 1.33 gives 21.28,
     * rounded to 21.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
