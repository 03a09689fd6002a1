package resources;

import com.evdara.app.R;

/**
 * Drawable resources of the profile, order and listing screens under the names that their code uses.
 */
public final class DrawableIds {
    public static final int bg_bottom_sheet = R.drawable.bg_bottom_sheet;
    public static final int defaultCategoryImage = R.drawable.default_category_image;
    public static final int onboardedIcon = R.drawable.onboarded_icon;
    public static final int placeholder = R.drawable.placeholder;
    public static final int printInvoiceIcon = R.drawable.print_invoice_icon;
    public static final int ruleCheckIcon = R.drawable.rule_check_icon;
    public static final int categoryPlaceholder = R.drawable.default_category_image;
    public static final int seeAllArrow = R.drawable.ic_down_arrow;
    public static final int hideArrow = R.drawable.ic_up_arrow;
}
