/*
 * Holds the parsed JSON shape of one image-text snippet as Gson-mapped, serializable data classes
 * with no logic of their own. The outer class carries the id, primary and secondary click actions,
 * a background colour and a span layout config for recycler lists, and points to three nested
 * parts. The top part holds an image list, three text lines, a separator, a corner image and a
 * tag. The bottom part holds text lines on a background colour, and the overlay pairs an image
 * with its own bottom part.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.zomato.ui.lib.data.interfaces.ImageListProvider

import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built from any subset of keys. Only the
 * last two parameters lack a JSON key annotation: spanLayoutConfig is a var that can be set after
 * parsing, and shouldShowBottomContainer is false unless a caller passes true. overlayContainer is
 * also a var, so the overlay can be replaced on an existing instance.
 */
data class V2ImageTextSnippetDataType74(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("is_scratchable") @Expose private val isScratchable: Boolean? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData? = null,
    @SerializedName("overlay_container") @Expose var overlayContainer: OverlayContainerData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    val shouldShowBottomContainer: Boolean = false
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker, SpanSizeProvider, Identifiable {

    /**
     * Shared by the outer snippet and by the overlay, so a change here alters both. bgColor has no
     * default and is a var, so Kotlin callers must pass it explicitly, even as null.
     */
    data class BottomContainerData(
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
        @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
        @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    ) : ActionDataProvider, Serializable, BackgroundColorable

    /**
     * showShimmer is nullable, so readers must treat null separately from false.
     */
    data class OverlayContainerData(
        @SerializedName("image") @Expose override val imageData: ImageData? = null,
        @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData? = null,
        @SerializedName("show_shimmer") @Expose val showShimmer: Boolean? = null) : Serializable, ContentHolder

    /**
     * images is a list, while topStartImage is a single separate image.
     */
    data class TopContainerData(
        @SerializedName("images") @Expose override val images: List<ImageData>? = null,
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
        @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
        @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
        @SerializedName("top_start_image") @Expose val topStartImage: ImageData? = null,
        @SerializedName("tag") @Expose val tagData: TagData? = null
    ) : ActionDataProvider, ImageListProvider, Serializable
}
