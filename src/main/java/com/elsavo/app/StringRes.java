/*
 * Maps string resources to the names the onboarding screens use, each constant holding one
 * R.string id from the imported com.evdara.app resource class. Several field names differ from the
 * resource they point at, so when tracing a message, search by the R.string name.
 */
package com.elsavo.app;

import com.evdara.app.R;

/**
 * String resources under the names that the onboarding screens use.
 */
public final class StringRes {
    public static final int imageCaptureFailed = R.string.captureFailed;
    public static final int imageProcessingError = R.string.imageProcessingError;
    public static final int invalid_code = R.string.invalid_code;
    public static final int invalid_install = R.string.invalid_install;
    public static final int err_cpassword_mismatch = R.string.err_cpassword_mismatch;
    public static final int invalid_password = R.string.invalid_password;
    public static final int marchent_string = R.string.marchent_string;
    public static final int otp_sent_text = R.string.otp_sent_text;
    public static final int otp_verified = R.string.otp_verified;
    public static final int password_mismatch = R.string.password_mismatch;
    public static final int required_field = R.string.field_required;
    public static final int currencySymbol = R.string.currency_symbol;
    public static final int orderPaymentPrefix = R.string.order_payment_prefix;
    public static final int walletTitle = R.string.wallet_detail_title;
    public static final int walletBalanceFormat = R.string.wallet_balance_format;
    public static final int empty_phone_number = R.string.empty_phone_number;
    public static final int invalid_phone_number = R.string.invalid_phone_number;
    public static final int invalidPassword = R.string.hp_password_invalid;
    /**
     * Resolves to R.string.invalid_install, the same id the invalid_install field holds, so both
     * names show one text. invalidPassword, on the line above, uses a different resource.
     */
    public static final int invalidPasswordError = R.string.invalid_install;
    public static final int genericError = R.string.something_went_wrong;
    public static final int file_error = R.string.docs_file_error;
}
