/*
 * Asks for one line of text in a focusable PopupWindow centered on the anchor's window, filled
 * with initial text. The constructor inflates the layout, binds the views, sets the title and
 * text, wires the keyboard action and starts validation, which keeps OK enabled only while the
 * field is non-empty. OK, the Done action or a confirm key passes the text to the input listener,
 * and cancel calls its own listener. Both paths then dismiss the window and end validation.
 */
package com.zalnovel.framework.internal;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TextEntryPopup {
    private PopupWindow popupWindow;
    private View anchorView, okButton;

    private InputListener inputListener;
    private CancelListener cancelListener;

    private TextView titleView;
    private EditText contentView;

    /**
     * Subscription that drives OK's enabled state; it is disposed on dismissal.
     */
    private Disposable validationSubscription;

    @SuppressLint("InflateParams")
    private TextEntryPopup(View anchorView, String title, String content, InputListener inputListener, CancelListener cancelListener) {
        this.anchorView = anchorView;
        this.inputListener = inputListener;
        this.cancelListener = cancelListener;

        View contentView = LayoutInflater.from(anchorView.getContext()).inflate(DialogResources.LayoutRes.dialog_textentry, null, false);

        bindViews(contentView);
        titleView.setText(title);
        this.contentView.setText(content);
        // The content must be non-null, because its length puts the cursor at the end: "abc" gives
        // position 3.
        this.contentView.setSelection(content.length());

        this.contentView.setOnEditorActionListener((v, actionId, event) -> {
            // IME Done or a confirm key submits just like OK, and does nothing while OK is
            // disabled. Returning true consumes the action.
            if(actionId == EditorInfo.IME_ACTION_DONE || KeyEventChecker.INSTANCE.isConfirmKey(event)) {
                if (okButton.isEnabled())
                    onOkClicked(v);
                return true;

            }

            // Other actions are left to the default handling.
            return false;
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);

        // Bound last, once the window exists; the first emission sets OK from the initial text
        // right away.
        bindValidation();
    }

    private void bindViews(View contentView) {
        titleView = contentView.findViewById(DialogResources.IdRes.tvTitle);
        this.contentView = contentView.findViewById(DialogResources.IdRes.etContent);

        okButton = contentView.findViewById(DialogResources.IdRes.btOk);
        // Method references fit because onOkClicked and onCancelClicked take the clicked View.
        okButton.setOnClickListener(this::onOkClicked);

        View btCancel = contentView.findViewById(DialogResources.IdRes.btCancel);
        btCancel.setOnClickListener(this::onCancelClicked);
    }

    private void bindValidation() {
        validationSubscription = RxTextView.textChangeEvents(contentView)
                .map(TextViewTextChangeEvent::text)
                .map(Object::toString)
                .map(content -> !content.isEmpty())
                .subscribe((Consumer<Boolean>) valid -> { okButton.setEnabled(valid); });
    }

    public void show() {
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    public void onOkClicked(View v) {
        if (inputListener != null)
            inputListener.onInput(contentView.getText().toString());

        dismissPopup();
    }

    public void onCancelClicked(View v) {
        if (cancelListener != null)
            cancelListener.onCancel();

        dismissPopup();
    }

    private void dismissPopup() {
        popupWindow.dismiss();
        if (validationSubscription != null && !validationSubscription.isDisposed())
            validationSubscription.dispose();
        // After this the instance is single-use, so ask again by building a new popup.
        popupWindow = null;
    }


    public interface InputListener {
        void onInput(String input);
    }

    public interface CancelListener {
        void onCancel();
    }

    public static class Builder {
        private View anchorView;
        private String title, content;
        private InputListener inputListener;
        private CancelListener cancelListener;

        public Builder(View anchorView) {
            this.anchorView = anchorView;
        }

        public Builder setInputListener(InputListener inputListener) {
            this.inputListener = inputListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setInitialText(String content) {
            this.content = content;
            return this;
        }


        public TextEntryPopup build() {
            // The anchor and initial text must be set; any field left unset is passed as null.
            return new TextEntryPopup(anchorView, title, content, inputListener, cancelListener);
        }
    }
}
