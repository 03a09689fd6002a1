package payments.zomato.ui.android.utils;

import android.graphics.Color;

public class CommonLib {

    /**
     * Prefixes "#" when the string has none, so "ff0000" parses. Null, empty or unparsable input
     * gives 0.
     */
    public static int parseColorOrDefault(String str) {
        int parsed = 0;
        if (str != null && !str.isEmpty()) {
            try {
                if (!str.contains("#")) {
                    str = "#" + str;
                }
                parsed = Color.parseColor(str);
            } catch (IllegalArgumentException ignore) {
            }
        }
        return parsed;
    }
}
