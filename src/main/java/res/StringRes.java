/*
 * String ids under the names code uses, each copied from R.string; a string removed from the
 * resources fails compilation here.
 */
package res;

import com.evdara.app.R;

/**
 * String resources of the app under the names that its code uses.
 */
public final class StringRes {
    public static final int EXCEPTION_BAD_REQUEST = R.string.EXCEPTION_BAD_REQUEST;
    public static final int NO_INTERNET_MESSAGE = R.string.NO_INTERNET_MESSAGE;
    public static final int NO_INTERNET_TITLE = R.string.NO_INTERNET_TITLE;
    public static final int POSITIVE_BUTTON_TEXT = R.string.POSITIVE_BUTTON_TEXT;
    public static final int genericError = R.string.genericError;
    public static final int rupee_symbol = R.string.rupee_symbol;
    /**
     * accountNameError through invalidPanNumber give camelCase names to snake_case string keys.
     */
    public static final int accountNameError = R.string.account_name_error;
    public static final int fieldRequired = R.string.field_required;
    public static final int invalidGstinNumber = R.string.invalid_gstin_number;
    public static final int invalidPanNumber = R.string.invalid_pan_number;
    public static final int terms = R.string.terms;
    /**
     * RUPEE_SYMBOL and rupee_symbol both hold R.string.rupee_symbol, so either yields the same
     * text.
     */
    public static final int RUPEE_SYMBOL = R.string.rupee_symbol;
    public static final int refer_earn_copied_text = R.string.refer_earn_copied_text;
}
