/*
 * Shows a two-button confirm dialog in a focusable PopupWindow centered on the anchor's window.
 * The Builder gathers the anchor, texts and listeners. The constructor inflates the layout, binds
 * the views and creates the window, and show displays it. Either button runs its listener, if one
 * is set, and then dismisses the popup.
 */
package com.zalnovel.framework.internal;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleDialogPopup {

    private PopupWindow popupWindow;
    private View anchorView;

    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    private TextView titleView;
    private TextView bodyView;

    @SuppressLint("InflateParams")
    private SimpleDialogPopup(View anchorView, String title, String body, ConfirmListener confirmListener, CancelListener cancelListener) {
        this.anchorView = anchorView;
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;

        // Inflated with no parent, since the PopupWindow becomes its container.
        View contentView = LayoutInflater.from(anchorView.getContext()).inflate(DialogResources.LayoutRes.dialog_simple, null, false);

        // Must run before the setText calls, because it assigns titleView and bodyView.
        bindViews(contentView);
        titleView.setText(title);
        bodyView.setText(body);

        // The final true makes the window focusable, so it receives key and touch input ahead of
        // the screen below it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with focus, this lets a touch outside the content dismiss the window.
        popupWindow.setOutsideTouchable(true);
    }

    private void bindViews(View contentView) {
        titleView = contentView.findViewById(DialogResources.IdRes.tvTitle);
        bodyView = contentView.findViewById(DialogResources.IdRes.tvBody);

        View btOk = contentView.findViewById(DialogResources.IdRes.btOk);
        View btCancel = contentView.findViewById(DialogResources.IdRes.btCancel);

        btOk.setOnClickListener(v -> onConfirmClicked());
        btCancel.setOnClickListener(v -> onCancelClicked());
    }

    public void show() {
        // Zero offsets place the popup in the middle of the window that holds the anchor; the
        // anchor only supplies that window.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    void onConfirmClicked() {
        // The listener runs before dismissal; with a null listener the button just closes the
        // popup.
        if (confirmListener != null)
            confirmListener.onConfirm();

        popupWindow.dismiss();
    }

    void onCancelClicked() {
        if (cancelListener != null)
            cancelListener.onCancel();

        popupWindow.dismiss();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }

    public static class Builder {
        private View anchorView;
        private String title, body;
        private ConfirmListener confirmListener;
        private CancelListener cancelListener;

        public Builder(View anchorView) {
            this.anchorView = anchorView;
        }

        public Builder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String body) {
            this.body = body;
            return this;
        }

        public SimpleDialogPopup build() {
            // Fields left unset reach the constructor as null; the anchor must be non-null,
            // because its context inflates the layout.
            return new SimpleDialogPopup(anchorView, title, body, confirmListener, cancelListener);
        }
    }
}
