/*
 * Maps each design-system colour name that the server sends to an enum entry with a light-theme
 * default. Callers look an entry up by name with fromToken and read its defaultColor as a packed
 * ARGB Int.
 */
package com.zomato.ui.atomiclib.data

/**
 * The design system's colour tokens, with the light theme colour each stands for. A token's name
 * is how the server names it in theme_bucket.
 */
enum class ColorToken(override val token: String, val defaultColor: Int) : BucketToken {
    /**
     * A literal with the top byte at 0x80 or above is outside Int's range, so toInt() keeps the
     * same 32 bits as a negative Int.
     */
    COLOR_SURFACE_PRIMARY("surface_primary", 0xFFFFFFFF.toInt()),
    /**
     * Several entries share a default colour, as this one and COLOR_BACKGROUND_SECONDARY do. A
     * colour therefore can't be mapped back to one token; only the token strings are distinct.
     */
    COLOR_SURFACE_SECONDARY("surface_secondary", 0xFFF4F6FB.toInt()),
    COLOR_SURFACE_INSET_INTENSE("surface_inset_intense", 0xFFE8EBF2.toInt()),
    COLOR_BACKGROUND_PRIMARY("background_primary", 0xFFFFFFFF.toInt()),
    COLOR_BACKGROUND_SECONDARY("background_secondary", 0xFFF4F6FB.toInt()),
    COLOR_BASE_TRANSPARENT("base_transparent", 0x00000000.toInt()),
    COLOR_BASE_WHITE("base_white", 0xFFFFFFFF.toInt()),
    COLOR_BASE_GREY_100("base_grey_100", 0xFFF2F4F7.toInt()),
    COLOR_BASE_GREY_300("base_grey_300", 0xFFD0D5DD.toInt()),
    COLOR_BASE_GREY_400("base_grey_400", 0xFF98A2B3.toInt()),
    COLOR_BASE_TEAL_100("base_teal_100", 0xFFCCFBEF.toInt()),
    COLOR_TEXT_DEFAULT("text_default", 0xFF1C1C1C.toInt()),
    COLOR_TEXT_BRAND("text_brand", 0xFFE23744.toInt()),
    COLOR_ICON_SECONDARY("icon_secondary", 0xFF696969.toInt()),
    COLOR_BORDER_SUBTLE("border_subtle", 0xFFE8E8E8.toInt()),
    COLOR_BORDER_MODERATE("border_moderate", 0xFFCFCFCF.toInt()),
    COLOR_BORDER_INTENSE("border_intense", 0xFF9C9C9C.toInt()),
    COLOR_BORDER_INVERSE("border_inverse", 0xFF1C1C1C.toInt()),
    COLOR_TAG_PRIMARY_BLACK("tag_primary_black", 0xFF1C1C1C.toInt()),
    COLOR_DISH_RATING_BACKGROUND("dish_rating_background", 0xFFFFF8E1.toInt()),
    COLOR_DISH_RATING_ICON("dish_rating_icon", 0xFFF4A300.toInt()),
    COLOR_DISH_RATING_BORDER("dish_rating_border", 0xFFF9D57E.toInt()),
    COLOR_BUTTON_SECONDARY_BORDER_DISABLED("button_secondary_border_disabled", 0xFFD0D5DD.toInt()),
    COLOR_STEPPER_PRIMARY_BACKGROUND("stepper_primary_background", 0xFFE23744.toInt()),
    COLOR_STEPPER_PRIMARY_LABEL("stepper_primary_label", 0xFFFFFFFF.toInt()),
    COLOR_STEPPER_SECONDARY_BACKGROUND("stepper_secondary_background", 0xFFFFF1F2.toInt()),
    COLOR_STEPPER_SECONDARY_BACKGROUND_DISABLED("stepper_secondary_background_disabled", 0xFFF2F4F7.toInt()),
    COLOR_STEPPER_SECONDARY_LABEL_DISABLED("stepper_secondary_label_disabled", 0xFF98A2B3.toInt());

    companion object {
        /**
         * Scans the entries in order, comparing names exactly, so case must match. Null or an
         * unknown name gives null. All 28 token strings differ, so at most one entry can match.
         */
        @JvmStatic
        fun fromToken(token: String?): ColorToken? = entries.firstOrNull { it.token == token }
    }
}
