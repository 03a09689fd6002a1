/*
 * Describes one image-and-text snippet as parsed from JSON: each property is read from the key
 * named in its SerializedName annotation, and two nested types hold the middle and bottom
 * sections. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and any key absent from the JSON leaves its property null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.DataProvider

import java.io.Serializable

/**
 * Background color and gradient are declared var, so they can be reassigned after parsing, while
 * the click actions stay read-only; all four are overrides of members from the implemented types.
 */
data class V3ImageTextSnippetType6Data(
    @Expose
    @SerializedName("title") val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose
    @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("tag1") val tag1Data: TagData? = null,
    @Expose
    @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose
    @SerializedName("middle_container") val middleContainer: MiddleContainerData? = null,

    ) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker,
    BackgroundColorable, DataProvider {
    /**
     * Here the JSON keys subtitle1 and subtitle2 map to subtitleData and subtitle2Data, overriding
     * ActionDataProvider members, whereas the outer class maps subtitle1 to subtitle1Data;
     * leftImage is the only property here not marked override.
     */
    data class MiddleContainerData(
        @Expose
        @SerializedName("title") override val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle1") override val subtitleData: TextData? = null,
        @Expose
        @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
        @Expose
        @SerializedName("left_image") val leftImage: ImageData? = null,
    ) : ActionDataProvider, Serializable

    /**
     * shouldShowShimmer is a nullable var Boolean, so a missing show_shimmer key gives null rather
     * than false, and the flag can be changed after parsing.
     */
    data class BottomContainer(
        @Expose
        @SerializedName("title") val titleData: TextData? = null,
        @Expose
        @SerializedName("show_shimmer") var shouldShowShimmer: Boolean? = null,
        @Expose
        @SerializedName("top_separator_gradient") val topSeparatorGradient: GradientColorData? = null,
        @Expose
        @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    ) : Serializable
}
