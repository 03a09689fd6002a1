/*
 * Re-exports six empty-state drawable ids from Drawables as mutable static ints, copied when the
 * class initializes. Assigning one of them changes it for every later reader.
 */
package payments.zomato.ui.android.utils;

import payments.zomato.ui.android.Drawables;

public class ZEmptyStateDrawbles {
    public static int emptyStateIconDefault = Drawables.emptyStateIconDefault;
    public static int emptyStateIconAlt = Drawables.emptyStateIconAlt;
    public static int emptyStateIconThird = Drawables.emptyStateIconThird;
    public static int emptyStateIconFourth = Drawables.emptyStateIconFourth;
    public static int emptyStateIconFifth = Drawables.emptyStateIconFifth;
    public static int emptyStateIconSixth = Drawables.emptyStateIconSixth;
}
