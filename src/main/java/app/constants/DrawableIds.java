package app.constants;

import com.evdara.app.R;

/**
 * Drawable resources of the profile screen under the names that its code uses.
 */
public final class DrawableIds {
    public static final int ACCOUNT_ICON = R.drawable.ic_account;
    public static final int PASSWORD_ICON = R.drawable.ic_password;
    public static final int WHATSAPP_ICON = R.drawable.ic_whatsapp;
    public static final int PAPER_INVOICE_ICON = R.drawable.print_invoice_icon;
    public static final int OUTLET_ICON = R.drawable.ic_outlet;

    private DrawableIds() {
    }
}
