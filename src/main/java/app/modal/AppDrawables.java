package app.modal;

import com.evdara.app.R;

/**
 * Drawable resources of DialogHelper's dialogs under the names that its code uses.
 */
public final class AppDrawables {
    public static final int alertIcon = R.drawable.dialog_alert_icon;
    public static final int cartIcon = R.drawable.dialog_cart_icon;
    public static final int pincodeIcon = R.drawable.dialog_pincode_icon;
    public static final int slotIcon = R.drawable.dialog_slot_icon;
}
