/*
 * Describes the bubble of a type-2 tooltip as read by Gson: its colours, title, corner radius,
 * padding, right image and click action. It also holds centerPoint, which TooltipSnippetType2
 * reads as the arrow's centre in dp from the container's left edge.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import java.io.Serializable

/**
 * Implements Serializable, so an instance can be written out only if the object in each non-null
 * field is serializable too.
 */
class TooltipContainerData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("center_point") @Expose val centerPoint: Double? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("spacing_config") @Expose val spacingConfig: SnippetPaddingConfigData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null
) : Serializable
