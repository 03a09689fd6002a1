/*
 * Describes the upper part of a type 19 info rail: a list of rating items, a background image
 * taken from the image key, a border and a background colour, all optional and parsed by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig

import java.io.Serializable

data class TopContainerData(
    @SerializedName("rating_items")
    @Expose
    private val ratingItems: List<RatingItemData>? = null,
    @SerializedName("image")
    @Expose
    private val bgImage: ImageData? = null,
    @SerializedName("border_data")
    @Expose
    private var border: Border? = null,
    @SerializedName("bg_color")
    @Expose
    private var bgColor: ColorData? = null,
) : Serializable, BorderConfig, BackgroundColorable {

    fun getBgImage(): ImageData? = bgImage

    /**
     * Border and background colour are the only mutable fields. These overrides let BorderConfig
     * and BackgroundColorable callers read and replace them in place, while the rating items and
     * the image stay fixed.
     */
    override fun getBorder(): Border? = border

    override fun getBgColor(): ColorData? = bgColor

    override fun setBorder(border: Border?) {
        this.border = border
    }

    fun getRatingItems(): List<RatingItemData>? = ratingItems

    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }
}
