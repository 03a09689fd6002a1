/*
 * Names the strings that the UPI screens show. Each constant holds an R.string id that a screen
 * resolves through its Resources.
 */
package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Strings read by the UPI screens.
 */
public final class StringRes {
    public static final int errorMessage = R.string.payments_no_content_error_message;
    public static final int retry = R.string.payments_no_content_retry;

    /**
     * These two are used by the generic sheet: its header placeholder and the cross text.
     */
    public static final int header_placeholder = R.string.upi_generic_sheet_header_placeholder;
    public static final int icon_font_cross = R.string.payments_icon_font_cross;

    private StringRes() {
    }
    /**
     * These are the rooted-device error, plus the permission dialog's message and its settings and
     * cancel actions.
     */
    public static final int rootedDeviceError = R.string.upim_rooted_device_error;
    public static final int permissionDialogMessage = R.string.upim_permission_message;
    public static final int permissionDialogPositiveAction = R.string.upim_permission_settings;
    public static final int permissionDialogNegativeAction = R.string.upim_permission_cancel;
}
