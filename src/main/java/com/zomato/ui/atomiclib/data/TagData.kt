package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A small label (text on a coloured pill). tagText is its text and style; tagColorData the pill's
 * colour; cornerRadius is in dp; transparency 0 is opaque and 1 invisible.
 */
open class TagData @JvmOverloads constructor(
    @Expose @SerializedName("title") var tagText: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("bg_color") var tagColorData: ColorData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("gradient") var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("size") var size: String? = null,
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("transparency") var transparency: Double? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable {

    /** The same as tagText. */
    val textData: TextData?
        get() = tagText

    /** The same as tagColorData. */
    val colorData: ColorData?
        get() = tagColorData
}
