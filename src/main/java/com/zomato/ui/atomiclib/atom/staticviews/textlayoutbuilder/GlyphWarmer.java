package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder;

import android.text.Layout;

/**
 * Draws a text layout once ahead of time, so that its glyphs are cached before the layout is
 * shown.
 */
public interface GlyphWarmer {

    void warm(Layout layout);
}
