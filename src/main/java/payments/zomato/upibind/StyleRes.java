/*
 * Names the themes that the UPI screens apply, and each constant holds an R.style id.
 */
package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Themes of the UPI screens.
 */
public final class StyleRes {
    public static final int appTheme = R.style.PaymentsAppTheme;
    public static final int bottomSheetDialogTheme = R.style.PaymentsAppBottomSheetDialogTheme;

    /**
     * content_theme, accountListTheme and upi_pin_theme read the same theme as appTheme, and
     * sheet_style and sheet_theme read the same one as bottomSheetDialogTheme.
     */
    public static final int content_theme = R.style.PaymentsAppTheme;
    public static final int sheet_style = R.style.PaymentsAppBottomSheetDialogTheme;
    public static final int sheet_theme = R.style.PaymentsAppBottomSheetDialogTheme;

    private StyleRes() {
    }
    public static final int accountListTheme = R.style.PaymentsAppTheme;
    public static final int upi_pin_theme = R.style.PaymentsAppTheme;
    public static final int card_prefix_text_appearance = R.style.UpiCardPrefixTextAppearance;
}
