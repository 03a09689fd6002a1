package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Themes of the UPI screens.
 */
public final class StyleRes {
    public static final int appTheme = R.style.PaymentsAppTheme;
    public static final int bottomSheetDialogTheme = R.style.PaymentsAppBottomSheetDialogTheme;

    private StyleRes() {
    }
}
