/*
 * Gives each drawable the app names in code a Java constant holding one R.drawable id, so callers
 * use DrawableIds fields instead of the resource names. The private constructor leaves the class
 * with nothing but static constants. Some names resolve to the same drawable, so before
 * retargeting a resource, check every field that points at it.
 */
package com.elsavo.app;

/** The drawables that the code names through com.elsavo.app.DrawableIds. */
public final class DrawableIds {
    public static final int divider = R.drawable.credit_divider;
    public static final int paymentDueIcon = R.drawable.payment_due_icon;
    public static final int roundedBackground = R.drawable.bg_bottom_sheet;
    public static final int mutedIcon = R.drawable.ic_video_muted;
    public static final int unmutedIcon = R.drawable.ic_video_unmuted;
/** The drawables that the catalog's widgets and screens name through DrawableIds. */
    public static final int cartIcon = R.drawable.dialog_cart_icon;
    public static final int highlightedBackground = R.drawable.highlighted_background;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int issueIcon = R.drawable.ticket_icon;
    public static final int itemsIcon = R.drawable.items_icon;
    public static final int otpIcon = R.drawable.otp_icon;
    public static final int priceIcon = R.drawable.price_icon;
    public static final int product_placeholder = R.drawable.product_placeholder;
    public static final int reorderIcon = R.drawable.reorder_icon;
    public static final int starIcon = R.drawable.star_icon;

    /**
     * Private so the class is never instantiated; only its static fields are read.
     */
    private DrawableIds() {
    }
    public static final int payNowIcon = R.drawable.pay_now_icon;
    public static final int downloadIcon = R.drawable.hp_download_icon;
    public static final int orderDateIcon = R.drawable.order_date_icon;
    public static final int checkIcon = R.drawable.rule_check_icon;
    public static final int supportIcon = R.drawable.account_support_icon;
    public static final int alertMessageIcon = R.drawable.account_alert_icon;
    public static final int editIcon = R.drawable.profile_edit_icon;
    /**
     * Holds the same drawable as checkIcon. Changing one field's target leaves the other alone, so
     * edit both if the two should keep showing the same icon.
     */
    public static final int conditionIcon = R.drawable.rule_check_icon;

    /** The serviceable home's header, search bar and cart. */
    public static final int HP_LOGO = R.drawable.serviceable_hp_logo;
    public static final int ZOMATO_ICON = R.drawable.serviceable_dining_logo;
    public static final int aerobar_divider = R.drawable.aerobar_divider;
}
