/*
 * Maps layout resources to the names the screens use, each constant holding one R.layout id from
 * the imported com.evdara.app resource class. The class holds nothing but these constants; code
 * that inflates a layout passes one of these ids in place of the R.layout reference.
 */
package com.elsavo.app;

import com.evdara.app.R;

/**
 * Layout resources under the names that the onboarding screens use.
 */
public final class LayoutIds {
    /**
     * The field names here mix snake case, camel case and upper case, and callers must use each
     * one exactly as written.
     */
    public static final int activity_step_three_v2 = R.layout.activity_step_three_v2;
    public static final int horizontal_product = R.layout.horizontal_product;
    public static final int universalListItem = R.layout.universal_list_item;
    public static final int space_item = R.layout.space_item;
    public static final int search_location_item = R.layout.search_location_item;
    public static final int location_floor_item = R.layout.location_floor_item;
    public static final int background_item = R.layout.background_item;
    public static final int zpl_owner_item = R.layout.zpl_owner_item;
    public static final int tptItem = R.layout.tpt_item;
    public static final int itemChooseDoc = R.layout.item_choose_doc;
    public static final int mapMarkerLayout = R.layout.map_marker_layout;
    public static final int delete_account_reason_item = R.layout.delete_account_reason_item;
    public static final int delete_account_note_item = R.layout.delete_account_note_item;
    public static final int layout_generic_fab_view = R.layout.layout_generic_fab_view;
    /**
     * soaDateItem and OWNER_OPTION_ITEM both resolve to owner_option_item, so any change to that
     * layout shows up under both names.
     */
    public static final int soaDateItem = R.layout.owner_option_item;
    public static final int item_onboarding_step_note = R.layout.item_onboarding_step_note;
    public static final int intro_tab_indicator = R.layout.intro_tab_indicator;
    public static final int onboardingGstItem = R.layout.onboarding_gst_item;
    public static final int ONBOARDING_UPLOAD_ITEM = R.layout.onboarding_upload_item;
    public static final int item_onboarding_step = R.layout.item_onboarding_step;
    public static final int OWNER_OPTION_ITEM = R.layout.owner_option_item;

    /** The merchant aero bar (AerobarFab). */
    public static final int aerobar_fab = R.layout.aerobar_fab;
}
