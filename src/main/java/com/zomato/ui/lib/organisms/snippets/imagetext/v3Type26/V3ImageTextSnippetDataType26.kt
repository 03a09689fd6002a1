/*
 * Holds the JSON-mapped content of one image-and-text snippet: main image, title, subtitle, bottom
 * button, tag, optional right image, corner radius, shadow flag and an overlay with its own title,
 * subtitle and click action. Several fields override members of the base snippet class and the
 * interfaces it implements, so code that handles those types can read them without knowing this
 * class. The overlay is a nested type that extends BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Unlike the other fields, spanLayoutConfig, bgColor, subtitle1LayoutConfigData and titleMinLines
 * carry no Gson annotations. They are vars that other code can set after parsing. titleMinLines
 * defaults to Int.MIN_VALUE rather than a real line count, and shouldHideShadow defaults to true.
 */
data class V3ImageTextSnippetDataType26(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null,
    @Expose @SerializedName("overlay_container") var overlayContainer: OverlayContainerData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData?>? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("should_hide_shadow") val shouldHideShadow: Boolean? = true,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null
    , var subtitle1LayoutConfigData: LayoutConfigData? = null
    , var titleMinLines: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), BackgroundColorProvider, RecyclerItemData, BackgroundStyled,
    ContentHolder, SpanSizeProvider {

    /**
     * All three fields are nullable vars with no defaults, so code that builds an overlay must
     * pass each one, even if it is null.
     */
    data class OverlayContainerData(
        @Expose @SerializedName("title") var titleData: TextData?,
        @Expose @SerializedName("subtitle") var subtitleData: TextData?,
        @Expose @SerializedName("click_action") var clickAction: ActionItemData?
    ) : BaseTrackingData()
}
