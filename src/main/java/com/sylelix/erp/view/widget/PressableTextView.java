/*
 * Gives a TextView press feedback: each time its drawable state changes, the whole view's alpha is
 * set to 0.6 while pressed and back to 1.0 otherwise.
 */
package com.sylelix.erp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that dims while pressed.
 */
public class PressableTextView extends TextView {

    public PressableTextView(Context context) {
        super(context);
    }

    public PressableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Alpha applies to the whole view, so the text, its drawables and its background dim
        // together.
        setAlpha(isPressed() ? 0.6f : 1.0f);
    }
}
