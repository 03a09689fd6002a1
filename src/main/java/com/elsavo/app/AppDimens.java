/*
 * Collects dimension resource ids under the names the widgets use, so a widget reads a size
 * through this class instead of R. Each field only copies an id, and some names share one
 * resource.
 */
package com.elsavo.app;

/** The dimensions that the catalog's widgets name through AppDimens. */
public final class AppDimens {
    public static final int sushi_spacing_macro = R.dimen.sushi_spacing_macro;
    public static final int strokeWidth = R.dimen.stroke_width;
    public static final int dividerHeight = R.dimen.credit_divider_height;
    public static final int cardHorizontalMargin = R.dimen.cardHorizontalMargin;
    /**
     * Dimens12 and Dimens16 hold resource ids, not pixel values, so a caller must resolve them
     * through Resources to get a size.
     */
    public static final int Dimens12 = R.dimen.dimens_12;
    public static final int Dimens16 = R.dimen.dimens_16;
    public static final int markerIconDefaultSize = R.dimen.marker_icon_default_size;
    public static final int borderWidth = R.dimen.card_border_width;
    public static final int cornerRadius = R.dimen.sushi_corner_radius_base;
    public static final int carousel_indicator_bottom_margin = R.dimen.carousel_indicator_bottom_margin;
    /**
     * defaultImageSize and imageDefaultSize name two different dimen resources despite their
     * similar names.
     */
    public static final int defaultImageSize = R.dimen.defaultImageSize;
    public static final int defaultMargin = R.dimen.defaultMargin;
    public static final int imageDefaultSize = R.dimen.imageDefaultSize;
    public static final int overlayDefaultSize = R.dimen.overlayDefaultSize;

    public static final int headerImageDefaultSize = R.dimen.widget_sheet_header_image_size;
    public static final int nudgeImageDefaultSize = R.dimen.widget_sheet_nudge_image_size;
    public static final int ctaStrokeWidth = R.dimen.full_page_express_cta_stroke;
    public static final int ctaCornerRadius = R.dimen.full_page_express_cta_radius;

    private AppDimens() {
    }
    /**
     * These reuse the resources of borderWidth and cornerRadius, so prefix icons change whenever
     * the card border width or the base corner radius changes.
     */
    public static final int prefixIconStrokeWidth = R.dimen.card_border_width;
    public static final int prefixIconCornerRadius = R.dimen.sushi_corner_radius_base;
    public static final int pdpModeIconSize = R.dimen.pdp_mode_icon_size;
    /**
     * The profile toggle has two start paddings, one for when an icon is present and one for when
     * there is none.
     */
    public static final int paddingStartWithIcon = R.dimen.profile_toggle_padding_start_with_icon;
    public static final int paddingStartNoIcon = R.dimen.profile_toggle_padding_start_no_icon;
    public static final int paddingTop = R.dimen.profile_toggle_padding_top;
    public static final int paddingEnd = R.dimen.profile_toggle_padding_end;

    /** The serviceable home's header, search bar and cart. */
    public static final int defaultIconSize = R.dimen.serviceable_icon_size;
    public static final int iconMarginEnd = R.dimen.serviceable_icon_margin_end;
}
