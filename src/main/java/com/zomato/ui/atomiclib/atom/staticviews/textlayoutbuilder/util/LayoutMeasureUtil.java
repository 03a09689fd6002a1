/*
 * Gives a text Layout's pixel size: height as reported, width as the largest right edge over its
 * lines; null yields 0.
 */
package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.util;

import android.text.Layout;

public class LayoutMeasureUtil {

    public static int measureHeight(Layout layout) {
        return layout == null ? 0 : layout.getHeight();
    }

    public static int measureWidth(Layout layout) {
        int width = 0;

        if (layout == null) {
            return width;
        }

        final int lines = layout.getLineCount();

        for (int i = 0; i < lines; i++) {
            // Truncates, so 120.7 counts as 120.
            width = Math.max(width, (int) layout.getLineRight(i));
        }

        return width;
    }
}
