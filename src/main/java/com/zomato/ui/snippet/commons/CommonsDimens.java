/*
 * Collects the module's dimension resource ids as public static constants, so other code can name
 * a spacing, padding, stroke, text or star size through one class. Each field holds only the
 * R.dimen id. The actual length is read at run time from Resources, for example with
 * getDimensionPixelSize, so it follows the device density and any resource qualifiers. The class
 * has no state and cannot be instantiated, and nothing depends on the order of its fields.
 */
package com.zomato.ui.snippet.commons;

/**
 * The snippet commons' dimension resources.
 */
public final class CommonsDimens {
    /**
     * Every value is an id, not a pixel count. Using one directly as a size, margin or padding
     * applies a large, meaningless number instead of the intended length.
     */
    public static final int baseSpacing = R.dimen.baseSpacing;
    /**
     * borderWidth, snippet_border_width, primary_stroke_width and secondary_stroke_width are
     * separate resources. Changing one leaves the others as they are, so a change meant to cover
     * several strokes must touch each resource.
     */
    public static final int borderWidth = R.dimen.borderWidth;
    public static final int button_horizontal_padding = R.dimen.button_horizontal_padding;
    public static final int corner_radius = R.dimen.corner_radius;
    public static final int defaultMargin = R.dimen.defaultMargin;
    public static final int drawable_padding = R.dimen.drawable_padding;
    public static final int image_corner_radius = R.dimen.image_corner_radius;
    public static final int image_size = R.dimen.image_size;
    public static final int left_button_padding = R.dimen.left_button_padding;
    public static final int left_container_corner_radius = R.dimen.left_container_corner_radius;
    public static final int lineHeight = R.dimen.lineHeight;
    public static final int lineThreeHeight = R.dimen.lineThreeHeight;
    public static final int lineTwoBottomSpacing = R.dimen.lineTwoBottomSpacing;
    public static final int mediumLineHeight = R.dimen.mediumLineHeight;
    public static final int paddingLarge = R.dimen.paddingLarge;
    public static final int paddingMedium = R.dimen.paddingMedium;
    public static final int paddingMini = R.dimen.paddingMini;
    public static final int paddingRegular = R.dimen.paddingRegular;
    public static final int primary_stroke_width = R.dimen.primary_stroke_width;
    public static final int rating_item_spacing = R.dimen.rating_item_spacing;
    public static final int rating_tag_padding = R.dimen.rating_tag_padding;
    public static final int rating_text_margin_end = R.dimen.rating_text_margin_end;
    public static final int rect_inset = R.dimen.rect_inset;
    public static final int rippleRadius = R.dimen.rippleRadius;
    public static final int rippleSpacing = R.dimen.rippleSpacing;
    public static final int secondary_stroke_width = R.dimen.secondary_stroke_width;
    public static final int separator_base_margin = R.dimen.separator_base_margin;
    public static final int separator_height = R.dimen.separator_height;
    public static final int separator_horizontal_margin = R.dimen.separator_horizontal_margin;
    public static final int separator_inset = R.dimen.separator_inset;
    public static final int snippetDimenV2Type22 = R.dimen.snippetDimenV2Type22;
    public static final int snippet_border_width = R.dimen.snippet_border_width;
    public static final int snippet_padding = R.dimen.snippet_padding;
    public static final int snippet_spacing = R.dimen.snippet_spacing;
    public static final int spacingDefault = R.dimen.spacingDefault;
    public static final int spacingExtraSmall = R.dimen.spacingExtraSmall;
    public static final int spacingLarge = R.dimen.spacingLarge;
    public static final int spacingRegular = R.dimen.spacingRegular;
    public static final int spacingSmall = R.dimen.spacingSmall;
    public static final int spacingTiny = R.dimen.spacingTiny;
    /**
     * The star sizes are listed alphabetically, so their order here says nothing about which is
     * larger. Only the dimension resources themselves give the sizes.
     */
    public static final int starSize = R.dimen.starSize;
    public static final int starSizeCompact = R.dimen.starSizeCompact;
    public static final int starSizeExtraLarge = R.dimen.starSizeExtraLarge;
    public static final int starSizeExtraSmall = R.dimen.starSizeExtraSmall;
    public static final int starSizeGiant = R.dimen.starSizeGiant;
    public static final int starSizeHuge = R.dimen.starSizeHuge;
    public static final int starSizeLarge = R.dimen.starSizeLarge;
    public static final int starSizeMedium = R.dimen.starSizeMedium;
    public static final int starSizeRegular = R.dimen.starSizeRegular;
    public static final int starSizeSmall = R.dimen.starSizeSmall;
    public static final int starSizeTiny = R.dimen.starSizeTiny;
    public static final int starSpacing = R.dimen.starSpacing;
    public static final int stroke_inset = R.dimen.stroke_inset;
    public static final int subtitleTextSize = R.dimen.subtitleTextSize;
    /**
     * When applying a text size read through one of these ids, call setTextSize with
     * TypedValue.COMPLEX_UNIT_PX. Resources returns pixels, and the one-argument setTextSize
     * treats its number as sp, which would scale the size a second time.
     */
    public static final int textSizeCustomDefault = R.dimen.textSizeCustomDefault;
    public static final int textSizeExtraLarge = R.dimen.textSizeExtraLarge;
    public static final int textSizeExtraSmall = R.dimen.textSizeExtraSmall;
    public static final int textSizeGiant = R.dimen.textSizeGiant;
    public static final int textSizeHuge = R.dimen.textSizeHuge;
    public static final int textSizeRegular = R.dimen.textSizeRegular;
    public static final int textSizeSmall = R.dimen.textSizeSmall;
    public static final int textSizeTiny = R.dimen.textSizeTiny;
    public static final int thickSize = R.dimen.thickSize;
    public static final int thickV2Height = R.dimen.thickV2Height;
    public static final int titleTextSize = R.dimen.titleTextSize;
    public static final int type79_item_width = R.dimen.type79_item_width;
    public static final int verticalSpacing = R.dimen.verticalSpacing;

    /**
     * Private, so the class is used only for its static fields.
     */
    private CommonsDimens() {
    }
    /**
     * These fields come after the constructor but are static constants like the rest. Member order
     * in Java has no effect on them, so new ids can go anywhere in the class.
     */
    public static final int dotSeparatorHeight = R.dimen.dotSeparatorHeight;
    public static final int extraLightSeparatorHeight = R.dimen.extraLightSeparatorHeight;
    public static final int highSeparatorHeight = R.dimen.highSeparatorHeight;
    public static final int highSeparatorWidth = R.dimen.highSeparatorWidth;
    public static final int lightSeparatorHeight = R.dimen.lightSeparatorHeight;
    public static final int mediumSeparatorHeight = R.dimen.mediumSeparatorHeight;
    public static final int menuSeparatorHeight = R.dimen.menuSeparatorHeight;
    public static final int menuSeparatorSlopeWidth = R.dimen.menuSeparatorSlopeWidth;
    public static final int menuSeparatorStrokeWidth = R.dimen.menuSeparatorStrokeWidth;
    public static final int paddingLayerHeight = R.dimen.paddingLayerHeight;
    public static final int separatorIndent = R.dimen.separatorIndent;
    public static final int separatorThickness = R.dimen.separatorThickness;
    public static final int verticalDotSeparatorWidth = R.dimen.verticalDotSeparatorWidth;
}
