/*
 * Extends RatingData with border and background colours for an inner and an outer container, each
 * read from its own JSON key.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BarRatingData : RatingData() {
    @Expose
    @SerializedName("container_border_color")
    var containerBorderColor: ColorData? = null

    @Expose
    @SerializedName("container_bg_color")
    var containerBgColor: ColorData? = null

    /**
     * Gson fills this field by reflection, so the private setter blocks outside writes without
     * stopping parsing.
     */
    @Expose
    @SerializedName("outer_container_border_color")
    var outerContainerBorderColor: ColorData? = null
        private set

    @Expose
    @SerializedName("outer_container_bg_color")
    var outerContainerBgColor: ColorData? = null
        private set
}
