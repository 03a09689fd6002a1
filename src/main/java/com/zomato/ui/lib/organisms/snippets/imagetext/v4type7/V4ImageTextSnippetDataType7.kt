/*
 * Describes one image-and-text snippet row as Gson reads it from JSON: a title, a left image, a
 * right icon, a background given as a flat color or a gradient, a border, and primary and
 * secondary click actions. Every property is nullable and defaults to null, so any JSON key that
 * is absent leaves its field null. The two click-action properties override members of the
 * interactive base snippet type, so code working with that base type can read them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

data class V4ImageTextSnippetDataType7(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    @SerializedName("bg_gradient") @Expose val bgGradientData: GradientColorData? = null,
    @SerializedName("border") @Expose val borderData: Border? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
    ): InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker
