/*
 * Names the layouts that the UPI screens inflate, and each constant holds an R.layout id from the
 * app's resources.
 */
package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Layouts inflated by the UPI screens.
 */
public final class Layouts {
    public static final int emptyStateFragment = R.layout.upi_empty_state_fragment;
    /**
     * upiGenericBottomSheet inflates upi_generic_bottom_sheet, while the constant named
     * upi_generic_bottom_sheet below inflates upi_generic_snippets_bottom_sheet. A constant's name
     * does not tell which layout it inflates.
     */
    public static final int upiGenericBottomSheet = R.layout.upi_generic_bottom_sheet;
    public static final int upiNoContentView = R.layout.upi_no_content_view;
    public static final int pageWithToolbar = R.layout.upi_page_with_toolbar;

    /** The generic UPI sheet with its list (UpiGenericBottomSheet). */
    public static final int upi_generic_bottom_sheet = R.layout.upi_generic_snippets_bottom_sheet;

    private Layouts() {
    }
    public static final int fragmentManageParent = R.layout.upim_fragment_manage_parent;
    public static final int fragmentManageUpi = R.layout.upim_fragment_manage_upi;
    public static final int activityManageParent = R.layout.upim_activity_manage_parent;
    /**
     * activityUpiDashboard and activityManageParent inflate the same layout, so changing that
     * layout changes both uses.
     */
    public static final int activityUpiDashboard = R.layout.upim_activity_manage_parent;
    public static final int payInfoLayout = R.layout.upim_activity_pay_info;
    public static final int fragment_upi_generic_form = R.layout.upim_fragment_upi_generic_form;
    public static final int layout_upi_generic_form_activity = R.layout.upim_upi_generic_form_activity;
    public static final int fragment_select_bank = R.layout.upi_fragment_select_bank;
    public static final int fragmentAccountList = R.layout.upi_fragment_account_list;
    public static final int popularBankView = R.layout.upi_popular_bank_view;
    public static final int activity_upi_search = R.layout.activity_upi_search;
    public static final int fragment_upi_pin = R.layout.upi_fragment_upi_pin;
    public static final int fragmentSnippet = R.layout.upi_fragment_snippet;
}
