/*
 * Provides a Material text input field that applies a theme font picked by an integer face code,
 * and can cap input length. Each constructor calls setFontFace(3) after super. Any typeface set
 * during inflation is therefore replaced by the theme's default font before the view is used.
 */
package com.zomato.android.zcommons.legacyViews.editText;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;
import com.zomato.android.zcommons.ThemeColorRes;
import com.zomato.sushilib.utils.theme.ThemeColors;

public class ZTextInputEditText extends TextInputEditText {

    /**
     * Holds the last code passed to setFontFace. Its initial value of 3 matches the code every
     * constructor applies straight away.
     */
    private int fontFace = 3;

    public ZTextInputEditText(Context context) {
        super(context);
        setFontFace(3);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return super.onKeyPreIme(keyCode, event);
    }

    public ZTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontFace(3);
    }

    public ZTextInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFontFace(3);
    }

    /**
     * Codes 1, 2 and 3 select the light, medium and default theme fonts, each loaded through
     * ThemeColors with this view's context. Any other code is stored but leaves the current
     * typeface unchanged.
     */
    public void setFontFace(int fontFace) {
        this.fontFace = fontFace;
        switch (this.fontFace) {
        case 1:
            setTypeface(ThemeColors.getFont(getContext(), ThemeColorRes.fontLight));
            break;
        case 2:
            setTypeface(ThemeColors.getFont(getContext(), ThemeColorRes.fontMedium));
            break;
        case 3:
            setTypeface(ThemeColors.getFont(getContext(), ThemeColorRes.fontDefault));
            break;
        }
    }

    /**
     * Replaces the whole filter array with a single length cap, so any filters set earlier are
     * dropped. For example, setMaxLength(10) blocks input past ten characters.
     */
    public void setMaxLength(int length) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setOnBackActionListener(OnBackActionListener onBackActionListener) {
    }
}
