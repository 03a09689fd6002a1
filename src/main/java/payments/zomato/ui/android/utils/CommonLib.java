/*
 * Turns a color string into an ARGB int, adding a leading "#" when there is none. Null, empty or
 * unparseable input yields 0.
 */
package payments.zomato.ui.android.utils;

import android.graphics.Color;

public class CommonLib {

    public static int parseColorOrDefault(String color) {
        int parsed = 0;
        if (color != null && !color.isEmpty()) {
            try {
                if (!color.contains("#")) {
                    color = "#" + color;
                }
                parsed = Color.parseColor(color);
            } catch (IllegalArgumentException ignore) {
            }
        }
        return parsed;
    }
}
