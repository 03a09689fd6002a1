package app;

import com.evdara.app.R;

/**
 * String resources under the names that the code of this package uses.
 */
public final class StringRes {
    public static final int currencySymbol = R.string.currency_symbol;
}
