package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Colours read by the UPI screens.
 */
public final class Colors {
    public static final int noContentBackground = R.color.sushi_white;

    // The generic UPI sheet's colours.
    public static final int color_accent = R.color.sushi_red_500;
    public static final int icon_border = R.color.sushi_grey_200;
    public static final int sheet_background = R.color.sushi_white;
    public static final int snackbar_background = R.color.sushi_grey_900;
    public static final int snackbar_text = R.color.sushi_white;
    public static final int subtitle = R.color.sushi_grey_500;

    private Colors() {
    }
    public static final int infoCardBackground = R.color.sushi_white;
    public static final int dialogNegativeAction = R.color.sushi_grey_900;
    public static final int imageBackground = R.color.sushi_white;
    public static final int imageBorder = R.color.sushi_grey_200;
    public static final int toolbar_color = R.color.sushi_white;
    public static final int hint_color = R.color.sushi_grey_500;
    // The QR scan page's titles: the header over the camera, and the input sheet's two states.
    public static final int headerTitle = R.color.sushi_white;
    public static final int collapsedSheetTitle = R.color.sushi_grey_900;
    public static final int expandedSheetTitle = R.color.sushi_grey_900;

    /** The background of UpiSnippetFragment's text rows. */
    public static final int textBackgroundColor = R.color.sushi_white;
}
