/*
 * Copies layout-resource ids from the commons kit's R class for inflation, as with
 * LayoutInflater.inflate or setContentView. Most constants repeat the resource name. Some are
 * camelCase renames, for example fragmentWebView for R.layout.fragment_web_view, so search the
 * resources by the name after R.layout, not by the field.
 */
package com.zomato.android.zcommons;

/**
 * Layouts of the commons kit (R.layout).
 */
public final class LayoutRes {
    /**
     * N reads R.layout.n; the field and resource names differ in case.
     */
    public static final int N = com.zomato.android.zcommons.R.layout.n;
    public static final int activityScratchCardDetailedV2 = com.zomato.android.zcommons.R.layout.activity_scratch_card_detailed_v2;
    /**
     * activityWebView and fragmentWebView below are different layouts, activity_web_view and
     * fragment_web_view.
     */
    public static final int activityWebView = com.zomato.android.zcommons.R.layout.activity_web_view;
    /**
     * Snake-case fields such as this one keep the resource name as it is.
     */
    public static final int activity_referral_scratch_card = com.zomato.android.zcommons.R.layout.activity_referral_scratch_card;
    public static final int activity_theme_switch = com.zomato.android.zcommons.R.layout.activity_theme_switch;
    public static final int b0 = com.zomato.android.zcommons.R.layout.b0;
    public static final int dialog_z_custom_alert = com.zomato.android.zcommons.R.layout.dialog_z_custom_alert;
    /**
     * fragmentGenericFaq and genericFaqActivity name two layouts, fragment_generic_faq and
     * generic_faq_activity.
     */
    public static final int fragmentGenericFaq = com.zomato.android.zcommons.R.layout.fragment_generic_faq;
    public static final int fragmentHomeListGenericHeader = com.zomato.android.zcommons.R.layout.fragment_home_list_generic_header;
    public static final int fragmentV3FiltersBottomSheet = com.zomato.android.zcommons.R.layout.fragment_v3_filters_bottom_sheet;
    public static final int fragmentWebView = com.zomato.android.zcommons.R.layout.fragment_web_view;
    public static final int fragment_show_more_v2_filters = com.zomato.android.zcommons.R.layout.fragment_show_more_v2_filters;
    public static final int fragment_show_more_v3_filters = com.zomato.android.zcommons.R.layout.fragment_show_more_v3_filters;
    public static final int fragment_story_type_8 = com.zomato.android.zcommons.R.layout.fragment_story_type_8;
    public static final int fragment_z_blur_dialog = com.zomato.android.zcommons.R.layout.fragment_z_blur_dialog;
    /**
     * genericFaqActivity reverses the word order of its resource, generic_faq_activity.
     */
    public static final int genericFaqActivity = com.zomato.android.zcommons.R.layout.generic_faq_activity;
    public static final int horizontal_pill_view = com.zomato.android.zcommons.R.layout.horizontal_pill_view;
    public static final int item_parallax_image = com.zomato.android.zcommons.R.layout.item_parallax_image;
    public static final int layout_generic_form_error_view = com.zomato.android.zcommons.R.layout.layout_generic_form_error_view;
    public static final int layout_nitro_overlay = com.zomato.android.zcommons.R.layout.layout_nitro_overlay;
    public static final int layout_offline_order_item = com.zomato.android.zcommons.R.layout.layout_offline_order_item;
    public static final int layout_ztext_button = com.zomato.android.zcommons.R.layout.layout_ztext_button;
    public static final int load_more_shimmer = com.zomato.android.zcommons.R.layout.load_more_shimmer;
    public static final int otpBottomSheet = com.zomato.android.zcommons.R.layout.otp_bottom_sheet;

    /**
     * Private so the holder is never instantiated; callers use the static fields.
     */
    private LayoutRes() {
    }
}
