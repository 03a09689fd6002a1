/*
 * Maps colour resource ids, and one string id, to the names the widgets use, so a widget takes its
 * colours from this class rather than from R. Each field only copies an id. Many names share one
 * resource, so changing a shared colour in the resources changes every name that points to it.
 */
package com.elsavo.app;

/** The colours that the catalog's widgets name through ColorRes. */
public final class ColorRes {
    /**
     * BACKGROUND, bottomSheetBackground, colorBase, colorToolbarCollapsed, headerBackground,
     * ctaText, sheetBackground and several others all point to white, so editing white changes
     * every one of them.
     */
    public static final int BACKGROUND = R.color.white;
    public static final int default_container_background = R.color.default_container_background;
    public static final int default_container_border = R.color.default_container_border;
    public static final int bottomContainerBackground = R.color.credit_bottom_container_background;
    public static final int neftBackground = R.color.credit_neft_background;
    public static final int activeCart = R.color.cart_icon_active;
    public static final int circleDefault = R.color.crystal_map_circle;
    public static final int routeDefault = R.color.crystal_map_route;
    /**
     * The filter's apply button has its own disabled, enabled and text colours, separate from the
     * ctaEnabledBackground and ctaDisabledBackground pair below.
     */
    public static final int applyCtaDisabled = R.color.filter_apply_cta_disabled;
    public static final int applyCtaEnabled = R.color.filter_apply_cta_enabled;
    public static final int applyCtaText = R.color.filter_apply_cta_text;
    public static final int cardDefaultColor = R.color.cardDefaultColor;
    public static final int color_hp_background = R.color.color_hp_background;
    public static final int defaultCardBgColor = R.color.defaultCardBgColor;
    public static final int defaultGradientColor = R.color.defaultGradientColor;
    public static final int headerDefault = R.color.filter_header_default;
    public static final int headerScrolled = R.color.filter_header_scrolled;
    /**
     * primary, colorCartFilled, ctaEnabledBackground, cartFilledBackground, buttonEnabled and
     * brandPrimary all resolve to primaryColor.
     */
    public static final int primary = R.color.primaryColor;
    public static final int popupBackground = R.color.popup_background;
    public static final int stroke = R.color.stroke;
    public static final int surface = R.color.surface;
    public static final int bottomSheetBackground = R.color.white;
    public static final int iconDefault = R.color.icon_default_background;
    public static final int color_fab_fallback = R.color.fab_fallback;
    public static final int color_fab_overlay = R.color.fab_overlay;
    public static final int toolbarBackground = R.color.toolbar_background;
    public static final int widget_background = R.color.widget_background;
    public static final int widget_border = R.color.widget_border;
    public static final int railBackground = R.color.widget_background;
    /**
     * Holds a string id, not a colour, so it must be read with getString and not with getColor.
     */
    public static final int defaultTitle = R.string.hp_home_products_rail_title;

    public static final int serviceableTint = R.color.location_serviceable_tint;
    /**
     * Tint for the unserviceable location state, next to serviceableTint for the serviceable one.
     */
    public static final int dorvitraTint = R.color.location_unserviceable_tint;
    public static final int toolbarBg = R.color.location_toolbar_bg;
    public static final int searchBg = R.color.location_search_bg;
    public static final int searchStroke = R.color.location_search_stroke;
    public static final int currentLocationBg = R.color.location_current_bg;
    public static final int currentLocationStroke = R.color.location_current_stroke;
    public static final int polygonStroke = R.color.location_polygon_stroke;

    /**
     * Private, so the class is never instantiated and only holds constants.
     */
    private ColorRes() {
    }
    public static final int colorBase = R.color.white;
    public static final int colorToolbarCollapsed = R.color.white;
    /**
     * colorSurface is the same resource as surface, and colorSearchStroke is the same resource as
     * stroke.
     */
    public static final int colorSurface = R.color.surface;
    public static final int colorSearchStroke = R.color.stroke;
    public static final int colorCartFilled = R.color.primaryColor;
    public static final int colorAccent = R.color.accentColor;
    public static final int headerBackground = R.color.white;
    /**
     * The scrolled header background reuses the default icon background colour, the same resource
     * as iconDefault.
     */
    public static final int headerScrolledBackground = R.color.icon_default_background;
    public static final int ctaEnabledBackground = R.color.primaryColor;
    /**
     * Disabled CTAs and buttons share stroke_grey, just as enabled ones share primaryColor, as
     * buttonDisabled and buttonEnabled show below.
     */
    public static final int ctaDisabledBackground = R.color.stroke_grey;
    public static final int ctaText = R.color.white;
    /**
     * The wallet card and header colours, with the credit divider colour used as colorBorder.
     */
    public static final int colorBackground = R.color.wallet_card_background;
    public static final int colorDefaultBackground = R.color.wallet_header_background;
    public static final int colorBorder = R.color.credit_divider;
    public static final int top_container_bg = R.color.top_container_bg;

    /** The v1 product details screen's header, cart badge and image cards. */
    public static final int cardBackground = R.color.white;
    public static final int cardStroke = R.color.stroke;
    public static final int cartFilledBackground = R.color.primaryColor;
    public static final int cartBadgeBackground = R.color.pdp_cart_badge_background;
    public static final int syreTraBackground = R.color.pdp_syre_tra_background;
    public static final int bigImageBackground = R.color.white;
    public static final int thumbnailBackground = R.color.pdp_thumbnail_background;
    public static final int tooltipDefaultBackground = R.color.tooltip_default_background;
    public static final int userDetailsBackground = R.color.user_details_background;
    public static final int sheetBackground = R.color.white;
    public static final int tagBackground = R.color.top_container_bg;
    public static final int buttonEnabled = R.color.primaryColor;
    public static final int buttonDisabled = R.color.stroke_grey;
    public static final int buttonText = R.color.white;
    /**
     * inputStrokeError and strokeError point to one resource, as do inputStroke and strokeDefault,
     * so either name in a pair gives the same colour.
     */
    public static final int inputStrokeError = R.color.text_box_error;
    public static final int strokeError = R.color.text_box_error;
    public static final int inputStroke = R.color.text_box_stroke;
    public static final int strokeDefault = R.color.text_box_stroke;
    public static final int inputBackground = R.color.white;
    public static final int errorText = R.color.errorText;
    public static final int successText = R.color.successText;

    /** The serviceable home's header, search bar and cart. */
    public static final int iconPrimary = R.color.serviceable_icon_primary;
    public static final int surfaceWhite = R.color.white;
    public static final int brandPrimary = R.color.primaryColor;
    /**
     * brandSecondary and colorAccent both resolve to accentColor.
     */
    public static final int brandSecondary = R.color.accentColor;
    public static final int textHint = R.color.serviceable_text_hint;
    /**
     * Colour for the aero bar overlay; the aero bar's view ids are held in AppIds.
     */
    public static final int aerobar_overlay = R.color.aerobar_overlay;
}
