/*
 * A legacy text view whose font weight follows an integer font type: 0 gives 400, 1 gives 500 and
 * 2 gives 600, and any other value leaves the current weight. The type comes from the font_family
 * attribute (default 0) in the XML constructors or from setFontfaceType, and both paths apply it
 * at once.
 */
package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zomato.android.zcommons.StyleableRes;
import com.zomato.ui.atomiclib.atom.ZTextView;

@Deprecated
public class ZBaseTextView extends ZTextView {

    /**
     * Package-private; stays 0, and so weight 400, when no attribute or setter supplies a type.
     */
    int fontType = 0;
    private Context context;

    public ZBaseTextView(Context context) {
        super(context);
        this.context = context;
        applyFontFace();
    }

    public ZBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        this.context = context;
        applyFontFace();
    }

    public ZBaseTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(context, attrs);
        applyFontFace();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.ZBaseTextView);
        fontType = typedArray.getInt(StyleableRes.ZBaseTextView_font_family, 0);
        typedArray.recycle();
    }

    private void applyFontFace() {
        setFontFace(context);
    }

    private void setFontFace(Context context) {
        switch (fontType) {
            case 0: //set regular
                setTextFontWeight(400);
                break;
            case 1:
                setTextFontWeight(500);
                break;
            case 2:
                setTextFontWeight(600);
                break;
        }
    }

    /**
     * A value with no case is still stored but changes no weight. ZTextButton calls this with 0 or
     * 2, depending on its size type.
     */
    public void setFontfaceType(int fontType) {
        this.fontType = fontType;
        applyFontFace();
    }
}
