/*
 * Maps the UPI screens' spacing and size names onto the app's dimension resources. Every member is
 * an int resource id rather than a pixel size, so a screen still resolves it through its
 * Resources. Many names read one shared resource under different names, so changing that resource
 * changes every name that points at it. To change one screen's spacing alone, point its name at a
 * resource of its own.
 */
package payments.zomato.upibind;

import com.evdara.app.R;

/**
 * Dimensions read by the UPI screens.
 */
public final class Dimens {
    public static final int compactTopSpacing = R.dimen.compactTopSpacing;
    public static final int edgeSpacing = R.dimen.edgeSpacing;
    public static final int first_title_bottom_spacing = R.dimen.first_title_bottom_spacing;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int popular_banks_top_spacing = R.dimen.popular_banks_top_spacing;
    public static final int startSpacing = R.dimen.startSpacing;
    /**
     * titlePadding reads the shared macro step, and so do snippet_decoration_spacing,
     * spacing_small, cornerRadius, the card and sheet corner radii and several others below, so
     * all of them change together.
     */
    public static final int titlePadding = R.dimen.sushi_spacing_macro;
    // The generic UPI sheet's spacings, on the shared spacing scale.
    public static final int button_bottom_margin = R.dimen.dimen_16;
    /**
     * icon_border_width reads the femto step, and so do imageInset and translationZ below.
     */
    public static final int icon_border_width = R.dimen.sushi_spacing_femto;
    public static final int sectionTopSpacing = R.dimen.dimen_16;
    public static final int separatorSpacing = R.dimen.dimen_16;
    public static final int snippet_decoration_spacing = R.dimen.sushi_spacing_macro;
    /**
     * spacing_base and spacing_medium both read sushi_spacing_base, so they have the same size
     * whatever their names say.
     */
    public static final int spacing_base = R.dimen.sushi_spacing_base;
    public static final int spacing_medium = R.dimen.sushi_spacing_base;
    public static final int spacing_small = R.dimen.sushi_spacing_macro;
    public static final int infoContainerMargin = R.dimen.sushi_spacing_base;
    public static final int itemTopSpacing = R.dimen.sushi_spacing_base;
    /**
     * decorationOffset, snippet_container_spacing and snippetBackgroundInset all read
     * snippet_background_offset.
     */
    public static final int decorationOffset = R.dimen.snippet_background_offset;
    public static final int snippetVerticalSpacing = R.dimen.spacing_vertical;
    public static final int headerBottomSpacing = R.dimen.sushi_spacing_base;
    public static final int snippet_container_spacing = R.dimen.snippet_background_offset;
    public static final int form_item_spacing = R.dimen.upim_form_item_spacing;
    public static final int form_header_spacing = R.dimen.upim_form_header_spacing;
    public static final int accountViewTopMargin = R.dimen.sushi_spacing_macro;
    public static final int accountSpacerHeight = R.dimen.sushi_spacing_macro;
    public static final int imagePadding = R.dimen.upi_popular_bank_image_padding;
    public static final int imageNoPadding = R.dimen.upi_popular_bank_no_padding;
    /**
     * defaultSize reads the same resource as imageNoPadding, so the two always match.
     */
    public static final int defaultSize = R.dimen.upi_popular_bank_no_padding;
    public static final int cornerRadius = R.dimen.sushi_spacing_macro;
    public static final int bankImageWidth = R.dimen.upi_popular_bank_image_width;
    public static final int imageInset = R.dimen.sushi_spacing_femto;
    public static final int translationZ = R.dimen.sushi_spacing_femto;
    public static final int secondaryImageHeight = R.dimen.upi_popular_bank_secondary_image_height;
    public static final int search_result_left_spacing = R.dimen.sushi_spacing_macro;
    public static final int search_result_bottom_spacing = R.dimen.sushi_spacing_macro;
    public static final int card_no_text_size = R.dimen.upi_card_no_text_size;
    public static final int input_spacing = R.dimen.sushi_spacing_macro;
    public static final int card_corner_radius = R.dimen.sushi_spacing_macro;
    public static final int sheet_corner_radius = R.dimen.sushi_spacing_macro;
    // UpiSnippetFragment's spacings, on the shared spacing scale.
    public static final int snippetBackgroundInset = R.dimen.snippet_background_offset;
    /**
     * sectionSideSpacing and textSideSpacing both read the page-side step.
     */
    public static final int sectionSideSpacing = R.dimen.sushi_spacing_page_side;
    public static final int compactSpacing = R.dimen.sushi_spacing_micro;
    public static final int snippetSpacing = R.dimen.sushi_spacing_base;
    public static final int textInsetSpacing = R.dimen.sushi_spacing_extra;
    public static final int textSideSpacing = R.dimen.sushi_spacing_page_side;
    public static final int imageTextTopSpacing = R.dimen.sushi_spacing_macro;
}
