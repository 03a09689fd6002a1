/*
 * Provides a Material input layout whose constructors pass the stored face code, 1 unless changed,
 * through applyFontFace to setFontFace once the superclass has been built.
 */
package com.zomato.android.zcommons.legacyViews.editText;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class ZTextInputLayout extends TextInputLayout {

    /**
     * Field initializers run before the constructor body, so this is already 1 when the
     * constructors call applyFontFace.
     */
    private int fontFace = 1;

    public ZTextInputLayout(Context context) {
        super(context);
        applyFontFace();
    }

    public ZTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontFace();
    }

    public ZTextInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFontFace();
    }

    private void applyFontFace() {
        setFontFace(fontFace);
    }

    public void setFontFace(int fontFace) {
    }
}
