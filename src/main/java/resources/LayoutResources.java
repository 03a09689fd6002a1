/*
 * Layout ids copied from R.layout. paymentsNoContentView and no_content_view are two separate
 * layouts, and the last two entries are the OTP edit field and its paste popup.
 */
package resources;

import com.evdara.app.R;

/**
 * Layouts inflated by the payment kit's views.
 */
public final class LayoutResources {
    public static final int consent_bottom_sheet_type1 = R.layout.consent_bottom_sheet_type1;
    public static final int fragment_generic_webview = R.layout.fragment_generic_webview;
    public static final int paymentsNoContentView = R.layout.payments_no_content_view;
    public static final int no_content_view = R.layout.no_content_view;
    public static final int paymentsuikit_otp_edit_layout = R.layout.paymentsuikit_otp_edit_layout;
    public static final int paymentsuikit_otp_paste_popup_layout = R.layout.paymentsuikit_otp_paste_popup_layout;
}
