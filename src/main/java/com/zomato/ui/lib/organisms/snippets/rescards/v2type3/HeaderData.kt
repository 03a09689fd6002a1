/*
 * Describes a card header read from JSON: a title with an optional trailing label, a background
 * gradient, a right icon, a click action and a list of left images, plus the tracking fields it
 * inherits from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class HeaderData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("title_trailing_label") @Expose val titleTrailingLabel: TextData? = null,
    @SerializedName("gradient") @Expose var bgGradient: GradientColorData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("left_images") @Expose val images: List<ImageData>? = null
) : BaseTrackingData(), Serializable
