/*
 * Exposes the module's layout resource ids as constants for code that inflates these layouts, for
 * example through LayoutInflater, by way of one class.
 */
package com.zomato.ui.snippet.commons;

/**
 * The snippet commons' layouts; a camelCase name stands for the layout file of the same words in
 * snake case.
 */
public final class CommonsLayouts {
    public static final int EMPTY_SNIPPET = R.layout.empty_snippet;
    public static final int checkboxSnippet = R.layout.checkbox_snippet;
    public static final int genericSeparatorLayout = R.layout.generic_separator_layout;
    /**
     * layoutZMenuRating refers to layout_zmenu_rating, with no underscore between z and menu, so
     * the file name cannot always be rebuilt word by word from the field name.
     */
    public static final int layoutZMenuRating = R.layout.layout_zmenu_rating;
    public static final int layout_collapsible_button = R.layout.layout_collapsible_button;
    public static final int layout_separator_with_text = R.layout.layout_separator_with_text;
    public static final int layout_snippet_separator_type_view = R.layout.layout_snippet_separator_type_view;
    public static final int layout_v2_image_text_snippet_type79 = R.layout.layout_v2_image_text_snippet_type79;
    public static final int ratingItemV4 = R.layout.rating_item_v4;
    public static final int zTextViewItem = R.layout.z_text_view_item;

    private CommonsLayouts() {
    }
}
