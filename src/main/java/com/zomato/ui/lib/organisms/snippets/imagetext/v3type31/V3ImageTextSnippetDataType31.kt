/*
 * Holds the server data for a type-31 V3 image-text snippet, read by Gson from the JSON keys named
 * in the annotations and passed to the list as an interactive, serializable recycler item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

import java.io.Serializable

/**
 * Every field defaults to null, so any key left out of the JSON yields null. secondaryClickActions
 * has no JSON key annotation, unlike the other fields.
 */
class V3ImageTextSnippetDataType31(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") private val subtitle2: TextData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("top_image") val topImageData: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("bottom_image") val bottomImageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    ) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, ActionDataProvider, RvHelperMarker {
    /**
     * The text fields stay private, so callers reach them only through these getters. subtitle1
     * feeds subtitleData and subtitle2 feeds subtitle2Data. Each getter returns the constructor
     * value directly, so there is no second copy to keep in sync.
     */
    override val titleData: TextData?
        get() = title
    override val subtitleData: TextData?
        get() = subtitle1
    override val subtitle2Data: TextData?
        get() = subtitle2
}
