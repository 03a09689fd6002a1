/*
 * View id resources for finding children with findViewById in the layouts the library's views
 * inflate. findViewById returns null when the id is not in the inflated tree, so an id has to
 * belong to the layout actually inflated, not merely exist in R.
 */
package com.zomato.ui.atomiclib;

/**
 * The UI library's view ids that its views look up in their own layouts.
 */
public final class ViewIds {
    public static final int button = R.id.button;
    /**
     * progressBar and progress_bar are two different ids; using one finds nothing in a layout that
     * declares the other.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int search_edit_text = R.id.search_edit_text;
    public static final int auto_complete_text = R.id.auto_complete_text;
    public static final int edit_text_frame = R.id.edit_text_frame;
    public static final int icon_cross = R.id.icon_cross;
    public static final int mic_icon = R.id.mic_icon;
    public static final int mic_separator = R.id.mic_separator;
    public static final int left_icon = R.id.left_icon;
    public static final int progress_bar = R.id.progress_bar;
    public static final int right_filter_container = R.id.right_filter_container;
    public static final int right_filter_icon = R.id.right_filter_icon;
    public static final int applied_filters_tag = R.id.applied_filters_tag;
    public static final int vsearch_parent = R.id.vsearch_parent;
    public static final int view_flipper = R.id.view_flipper;
    public static final int right_container = R.id.right_container;
    public static final int right_image = R.id.right_image;
    public static final int right_lottie = R.id.right_lottie;

    /**
     * The zstepper_-prefixed ids and the plain stepper ids below (stepper_container,
     * increment_button and so on) are separate resources, and each works only in a layout that
     * declares it.
     */
    public static final int MINUS_BUTTON = R.id.zstepper_minus_button;
    public static final int PLUS_BUTTON = R.id.zstepper_plus_button;
    public static final int CONTAINER = R.id.zstepper_container;
    public static final int COUNT_TEXT = R.id.zstepper_count_text;
    public static final int SHINE_VIEW = R.id.zstepper_shine;
    public static final int BACKGROUND_CONTAINER = R.id.zstepper_background_container;
    public static final int stepper_container = R.id.stepper_container;
    public static final int increment_button = R.id.increment_button;
    public static final int count_switcher = R.id.count_switcher;
    public static final int decrement_button = R.id.decrement_button;

    private ViewIds() {
    }
}
