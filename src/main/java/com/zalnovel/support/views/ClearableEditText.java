/*
 * Adds a tappable clear icon in the end (right) compound-drawable slot of an EditText. Every
 * constructor runs init, which loads the icon, gives it its intrinsic bounds and registers a text
 * watcher so that each text change re-runs updateClearButton, which shows the icon only while
 * length() is above zero. onTouchEvent treats a touch whose x falls in the right padding strip as
 * aimed at the icon while text is present. It consumes that touch, and on ACTION_UP it empties the
 * text and then calls the optional listener with this view.
 */
package com.zalnovel.support.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalnovel.framework.internal.TextWatcherAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An EditText with a clear button at its end, shown while it holds text. A tap on the button
 * empties the text and then calls the delete click listener with this view.
 */
public class ClearableEditText extends EditText {
    private Drawable clearButton;
    private Function1<? super View, Unit> deleteClickListener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearButton = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables draws each drawable with the bounds it already has, so without this
        // call the icon would have empty bounds and stay invisible.
        clearButton.setBounds(0, 0, clearButton.getIntrinsicWidth(), clearButton.getIntrinsicHeight());
        addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        // Text set by the superclass constructor, for example from layout attributes, arrives
        // before the watcher exists, so the icon state is computed once here.
        updateClearButton();
    }

    public final void setDeleteClickListener(Function1<? super View, Unit> deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom slots are passed back unchanged and only the right slot is
        // swapped, so drawables set elsewhere survive each text change.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearButton : null, drawables[3]);
    }

    /**
     * Touches on the shown clear button are consumed; lifting the finger there clears the text.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the right compound drawable and its padding, so the hit
        // zone runs from that distance to the right edge; with width 400 and total right padding
        // 60, any x of 340 or more hits. With no text the icon is absent and touches go to normal
        // editing.
        if (length() > 0 && event.getX() >= getWidth() - getTotalPaddingRight()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Emptying the text fires afterTextChanged, which removes the icon before the
                // listener runs.
                setText("");
                if (deleteClickListener != null) {
                    deleteClickListener.invoke(this);
                }
            }
            // Down and move events in the zone are consumed as well, so the EditText's own touch
            // handling never sees the gesture.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
