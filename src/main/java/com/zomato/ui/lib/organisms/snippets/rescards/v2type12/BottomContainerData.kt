/*
 * Gson-mapped model for a card's bottom strip: each annotated field is read from the JSON key
 * named in its @SerializedName. The fields cover background colour or gradient, border, title,
 * click action, prefix image, corner radius and suffix icon. It also supplies a tooltip to
 * ZTooltipProvider callers from the "tooltip" key, and it extends BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

data class BottomContainerData(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("bg_gradient")
    val gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("border")
    val border: Border? = null,

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("prefix_image")
    val prefixImageData: ImageData? = null,

    @Expose
    @SerializedName("should_align_prefix_image")
    val shouldAlignPrefixImage: Boolean? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,

    @Expose
    @SerializedName("is_tooltip")
    private val isTooltipShaped: Boolean? = null,

    @Expose
    @SerializedName("suffix_icon")
    val suffixIconData: IconData? = null,

    @Expose
    @SerializedName("tooltip")
    override val toolTipDataContainer: ZTooltipDataContainer? = null,

    var zTextData: TextData2? = null,

    var zPrefixImageData: ImageDataConfig? = null,

    var zSuffixIconData: TextStyle? = null
): BaseTrackingData(), ZTooltipProvider, Serializable
