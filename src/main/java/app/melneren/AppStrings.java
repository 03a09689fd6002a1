/*
 * Each field is a string resource id that must be resolved through a Context or Resources; it is
 * not the text itself.
 */
package app.melneren;

import com.evdara.app.R;

/**
 * String resources of the kit's views and of DialogHelper's dialogs.
 */
public final class AppStrings {
    public static final int cancelCtaText = R.string.cancel_cta_text;
    public static final int cartDialogHeaderText = R.string.cart_dialog_header_text;
    /**
     * These are the default trim labels: the collapsed one points at read_more and the expanded
     * one at read_less.
     */
    public static final int defaultTrimCollapsedText = R.string.read_more;
    public static final int defaultTrimExpandedText = R.string.read_less;
    public static final int logoutDialogHeaderText = R.string.logout_dialog_header_text;
    public static final int okCtaText = R.string.ok_cta_text;
    public static final int permissionHeaderText = R.string.permission_header_text;
    public static final int permissionTitleText = R.string.permission_title_text;
}
