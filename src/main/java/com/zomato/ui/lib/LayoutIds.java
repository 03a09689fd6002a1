/*
 * Gives code short names for R.layout ids, one field per layout file, each holding the generated
 * id of its file. The class is final with a private constructor, so the fields are only read
 * statically.
 */
package com.zomato.ui.lib;

/**
 * The UI library's layouts; a camelCase name stands for the layout file of the same words in
 * snake case.
 */
public final class LayoutIds {
    /**
     * Fields run in case-sensitive ASCII order of their names, capitals first. That is why N3
     * leads and why imageTextSnippetType10 sits before image_text_tag, since a capital sorts
     * before the underscore.
     */
    public static final int N3 = R.layout.n3;
    /**
     * The digit keeps its place in the file name: accordionSnippetType8 is
     * accordion_snippet_type8, with no underscore before the 8.
     */
    public static final int accordionSnippetItem = R.layout.accordion_snippet_item;
    public static final int accordionSnippetType8 = R.layout.accordion_snippet_type8;
    /**
     * A snake-case field names its file exactly as it is spelled.
     */
    public static final int calorie_info_card = R.layout.calorie_info_card;
    public static final int expandableFormSnippetType1 = R.layout.expandable_form_snippet_type1;
    public static final int horizontal_subtitle_view = R.layout.horizontal_subtitle_view;
    public static final int imageBottomContainer = R.layout.image_bottom_container;
    public static final int imageTextSnippetType10 = R.layout.image_text_snippet_type10;
    public static final int image_text_tag = R.layout.image_text_tag;
    public static final int layoutLottieSwitcher = R.layout.layout_lottie_switcher;
    public static final int layoutMultiTag = R.layout.layout_multi_tag;
    public static final int layoutSubtitleListItem = R.layout.layout_subtitle_list_item;
    public static final int layoutTabSnippetType8 = R.layout.layout_tab_snippet_type8;
    public static final int layoutTimerSnippetType6 = R.layout.layout_timer_snippet_type6;
    public static final int layoutTooltipSnippetType3 = R.layout.layout_tooltip_snippet_type3;
    /**
     * V3 becomes v3 in the file name, giving layout_v3_image_text_snippet_type22.
     */
    public static final int layoutV3ImageTextSnippetType22 = R.layout.layout_v3_image_text_snippet_type22;
    /**
     * Here the capitals of ZTag don't split: the file is layout_ztag_layout5, and likewise
     * layout_ztrailing_block below. For these, the camelCase rule has to be checked against
     * R.layout rather than assumed.
     */
    public static final int layoutZTagLayout5 = R.layout.layout_ztag_layout5;
    public static final int layoutZTrailingBlock = R.layout.layout_ztrailing_block;
    public static final int layout_filter_container_wrapper = R.layout.layout_filter_container_wrapper;
    public static final int layout_image_text_snippet_type14 = R.layout.layout_image_text_snippet_type14;
    public static final int layout_image_text_snippet_type_30 = R.layout.layout_image_text_snippet_type_30;
    public static final int layout_image_view_item = R.layout.layout_image_view_item;
    public static final int layout_linear_progress_bar = R.layout.layout_linear_progress_bar;
    public static final int layout_pancake_view = R.layout.layout_pancake_view;
    public static final int layout_plan_widget_snippet_type2_item = R.layout.layout_plan_widget_snippet_type2_item;
    public static final int layout_text_box_snippet = R.layout.layout_text_box_snippet;
    public static final int layout_theme_reveal_view = R.layout.layout_theme_reveal_view;
    /**
     * Snake-case names keep the file's spacing of digits, so this one is type_8, where
     * layoutTabSnippetType8 above maps to type8.
     */
    public static final int layout_timer_snippet_type_8 = R.layout.layout_timer_snippet_type_8;
    public static final int layout_toggle_vote_snippet = R.layout.layout_toggle_vote_snippet;
    public static final int layout_universal_tag_view = R.layout.layout_universal_tag_view;
    public static final int layout_v2_image_text_snippet_type_40 = R.layout.layout_v2_image_text_snippet_type_40;
    public static final int layout_v2_image_text_snippet_type_58 = R.layout.layout_v2_image_text_snippet_type_58;
    public static final int layout_v2_restaurant_card_type4 = R.layout.layout_v2_restaurant_card_type4;
    public static final int layout_vertical_subtitle = R.layout.layout_vertical_subtitle;
    public static final int layout_z_text = R.layout.layout_z_text;
    public static final int layout_z_viewpager_v2 = R.layout.layout_z_viewpager_v2;
    public static final int lottie_pop_up = R.layout.lottie_pop_up;
    /**
     * Past the layout_ group, camelCase and snake-case names mix again, still in the same ASCII
     * order.
     */
    public static final int mediaSnippetType1Video = R.layout.media_snippet_type1_video;
    public static final int overflowIndicatorWithCount = R.layout.overflow_indicator_with_count;
    public static final int resCardV2Type13Item = R.layout.res_card_v2_type13_item;
    public static final int sectionHeaderType5 = R.layout.section_header_type5;
    public static final int single_tag_snippet = R.layout.single_tag_snippet;
    public static final int starRatingItem = R.layout.star_rating_item;
    public static final int textCounterWithDotsLayout = R.layout.text_counter_with_dots_layout;
    public static final int textSnippetType10 = R.layout.text_snippet_type10;
    public static final int text_snippet_type17_item = R.layout.text_snippet_type17_item;
    public static final int tipsSnippetType1Layout = R.layout.tips_snippet_type1_layout;
    public static final int tooltipSnippetType2 = R.layout.tooltip_snippet_type2;
    public static final int tooltipSnippetType4 = R.layout.tooltip_snippet_type4;
    public static final int videoShowcaseLayout = R.layout.video_showcase_layout;
    public static final int video_selective_controls_type1 = R.layout.video_selective_controls_type1;
    public static final int video_selective_controls_type2 = R.layout.video_selective_controls_type2;
    public static final int viewPagerType6Item = R.layout.view_pager_type6_item;
    public static final int z_checkbox_type3_layout = R.layout.z_checkbox_type3_layout;
    public static final int z_player_view_container = R.layout.z_player_view_container;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private LayoutIds() {
    }
}
