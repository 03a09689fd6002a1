/*
 * Carries the JSON payload for the type 56 image-text snippet. Gson fills each property from its
 * serialized key. Renderers read the title, subtitle, image and click action through the provider
 * interfaces, and the remaining fields through getters. Because this is a data class, equals,
 * hashCode and copy cover all thirteen constructor properties, so two items compare equal only
 * when every field matches.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * The key subtitle feeds the contract's subtitleData, while subtitle1 is a separate text reachable
 * only through getSubtitle1Data.
 */
data class V2ImageTextSnippetDataType56(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1Data: TextData? = null,
    @Expose @SerializedName("left_image") private val leftImageData: ImageData? = null,
    @Expose @SerializedName("right_image") private val rightImageData: ImageData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") private var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") private val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") private val cornerRadius: Int? = null,
    @Expose @SerializedName("gradient") private val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("right_tag") private val rightTagData: TagData? = null,
    @Expose @SerializedName("top_left_tag") private val topLeftTagData: TagData? = null
) : ContentDataProvider, ClickActionProvider, RecyclerItemData, RvHelperMarker {

    fun getBgColor(): ColorData? {
        return bgColor
    }

    /**
     * The top-left and right tags come from separate keys, top_left_tag and right_tag, and either
     * is null when its key is absent.
     */
    fun getTopLeftTagData(): TagData? {
        return topLeftTagData
    }

    fun getRightTagData(): TagData? {
        return rightTagData
    }


    fun getBorderColor(): ColorData? {
        return borderColor
    }

    /**
     * left_image and right_image are separate from image, which backs the imageData contract
     * property.
     */
    fun getLeftImageData(): ImageData? {
        return leftImageData
    }

    fun getRightImageData(): ImageData? {
        return rightImageData
    }

    fun getSubtitle1Data(): TextData? {
        return subtitle1Data
    }



}
