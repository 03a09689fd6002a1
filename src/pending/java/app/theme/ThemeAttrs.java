/*
 * Static helpers that read theme attributes for a Context or View through b_2 and mix colors
 * through a0.a_2; the View variants look up their attributes before mixing.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import w4.b_2;

public class ThemeAttrs {
    public static int getAttrData(Context context, int attrRes, int fallback) {
        TypedValue typedValue = b_2.a(context, attrRes);
        // A null lookup result returns fallback instead of the typed data.
        return typedValue != null ? typedValue.data : fallback;
    }

    public static int resolveNamedAttr(Context context, int attrRes, String fallbackAttr) {
        return b_2.c(context, attrRes, fallbackAttr);
    }

    public static int getViewAttr(View view, int attrRes) {
        return b_2.d(view, attrRes);
    }

    public static int getViewAttrData(View view, int attrRes, int fallback) {
        return getAttrData(view.getContext(), attrRes, fallback);
    }

    public static int overlayColor(int overlay, int color) {
        // The arguments go to a0.a_2.f in reversed order: color first, then overlay.
        return a0.a_2.f(color, overlay);
    }

    public static int blendWithAlpha(int overlay, int color, float amount) {
        // The color's alpha times amount, rounded, goes to a0.a_2.i with the color before
        // overlaying; alpha 200 and amount 0.5 give 100.
        return overlayColor(overlay, a0.a_2.i(color, Math.round(Color.alpha(color) * amount)));
    }

    public static int blendViewColors(View view, int overlayAttr, int colorAttr, float amount) {
        return blendWithAlpha(getViewAttr(view, overlayAttr), getViewAttr(view, colorAttr), amount);
    }
}
