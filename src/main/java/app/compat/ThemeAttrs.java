/*
 * Reads one attribute from the context's theme into a TypedArray and returns it as a color or a
 * float. The array is recycled in finally, so it is released even when the read throws.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeAttrs {

    /**
     * Obtains a color value from an attribute of the current theme.
     */
    public static int getColorFromAttr(Context context, int attributeId) {
        TypedArray ta = context.obtainStyledAttributes(null, new int[] {attributeId});
        try {
            // Returns 0 when the theme has no value for the attribute.
            return ta.getColor(0, 0);
        }
        finally {
            ta.recycle();
        }
    }

    public static float getFloatFromAttr(Context context, int attributeId) {
        TypedArray ta = context.obtainStyledAttributes(null, new int[] {attributeId});
        try {
            // Returns 0f when the theme has no value for the attribute.
            return ta.getFloat(0, 0f);
        }
        finally {
            ta.recycle();
        }
    }
}
