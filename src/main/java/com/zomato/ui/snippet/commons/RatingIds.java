/*
 * Exposes view ids as public constants, so view code can find children, for example with
 * findViewById, through one shared name. Each field is just the matching R.id value. The same id
 * can appear in several layouts, and findViewById returns the first match in the tree it searches.
 * Lookups should therefore start from the view that directly holds the intended child.
 */
package com.zomato.ui.snippet.commons;

/**
 * The rating views' ids.
 */
public final class RatingIds {
    /**
     * Each field names its R.id entry directly, so renaming or deleting an id resource stops this
     * class from compiling until the field is updated.
     */
    public static final int GROUP_CONTAINER = R.id.GROUP_CONTAINER;
    public static final int barrier = R.id.barrier;
    public static final int bottom_separator = R.id.bottom_separator;
    public static final int checkbox = R.id.checkbox;
    public static final int container_layout = R.id.container_layout;
    public static final int footer_text = R.id.footer_text;
    public static final int leftContainer = R.id.leftContainer;
    public static final int left_button = R.id.left_button;
    public static final int left_icon = R.id.left_icon;
    public static final int left_image = R.id.left_image;
    public static final int left_space = R.id.left_space;
    public static final int left_title = R.id.left_title;
    public static final int ratingInnerContainer = R.id.ratingInnerContainer;
    public static final int ratingOuterContainer = R.id.ratingOuterContainer;
    public static final int ratingPrimaryText = R.id.ratingPrimaryText;
    public static final int ratingSecondaryContainer = R.id.ratingSecondaryContainer;
    public static final int ratingSecondaryText = R.id.ratingSecondaryText;
    public static final int ratingSeparator = R.id.ratingSeparator;
    /**
     * The five star ids are declared alphabetically, not in star order. Code that needs them in
     * order must list them itself as First, Second, Third, Fourth, Fifth.
     */
    public static final int ratingStarFifth = R.id.ratingStarFifth;
    public static final int ratingStarFirst = R.id.ratingStarFirst;
    public static final int ratingStarFourth = R.id.ratingStarFourth;
    public static final int ratingStarSecond = R.id.ratingStarSecond;
    public static final int ratingStarThird = R.id.ratingStarThird;
    public static final int rating_block_view = R.id.rating_block_view;
    public static final int rating_progress_bar_view = R.id.rating_progress_bar_view;
    public static final int rating_solo_star_view = R.id.rating_solo_star_view;
    public static final int rating_star_view = R.id.rating_star_view;
    public static final int rating_tag_view = R.id.rating_tag_view;
    public static final int rating_text_view = R.id.rating_text_view;
    public static final int rightContainer = R.id.rightContainer;
    public static final int rightIcon = R.id.rightIcon;
    public static final int right_button = R.id.right_button;
    public static final int right_button_loader = R.id.right_button_loader;
    /**
     * right_icon and rightIcon are two distinct ids, as are other names that differ only in case
     * or underscores. A view tagged with one is not found by the other.
     */
    public static final int right_icon = R.id.right_icon;
    public static final int right_image = R.id.right_image;
    public static final int right_space = R.id.right_space;
    public static final int right_subtitle = R.id.right_subtitle;
    public static final int right_title = R.id.right_title;
    public static final int separator = R.id.separator;
    public static final int separatorContainer = R.id.separatorContainer;
    public static final int separatorLine = R.id.separatorLine;
    public static final int separatorThick = R.id.separatorThick;
    public static final int separatorTriangle = R.id.separatorTriangle;
    public static final int starView = R.id.starView;
    public static final int stepper = R.id.stepper;
    public static final int stepper_subtitle = R.id.stepper_subtitle;
    /**
     * subtitle, subtitle2, subtitle2_container and subtitle2_switcher are separate ids, so each
     * view must be looked up on its own.
     */
    public static final int subtitle = R.id.subtitle;
    public static final int subtitle2 = R.id.subtitle2;
    public static final int subtitle2_container = R.id.subtitle2_container;
    public static final int subtitle2_switcher = R.id.subtitle2_switcher;
    public static final int thick_separator = R.id.thick_separator;
    public static final int timer_view = R.id.timer_view;
    public static final int title = R.id.title;
    public static final int title_switcher = R.id.title_switcher;
    public static final int top_left_image = R.id.top_left_image;
    public static final int top_separator = R.id.top_separator;
    public static final int top_title = R.id.top_title;
    public static final int triangle = R.id.triangle;

    /**
     * Private, so the class is only a holder of static ids.
     */
    private RatingIds() {
    }
}
