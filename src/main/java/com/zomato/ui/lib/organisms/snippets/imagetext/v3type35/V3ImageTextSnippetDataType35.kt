/*
 * Holds the parsed fields of an image-text snippet, with Gson filling each annotated property from
 * its JSON key. It exposes those fields through the shared snippet interfaces it implements.
 * Several interface members are answered from fields of this class: count comes from cornerRadius,
 * spacingConfiguration from trackingData, and imageData, titleData and subtitleData from image,
 * title and subtitle1. trackingData, position and rank carry no Gson annotations and are plain
 * mutable state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonDataProvider

/**
 * The id also accepts the JSON key identifier. shouldHideElevation defaults to false, while the
 * other nullable fields default to null.
 */
class V3ImageTextSnippetDataType35(
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    override val id: String? = null,

    @Expose
    @SerializedName("top_title")
    val topTitle: TextData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("top_left_image")
    val topLeftImage: ImageData? = null,

    @Expose
    @SerializedName(value = "left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("top_tag")
    val topTag: TagData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    var trackingData: SpacingConfiguration? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,

    @Expose
    @SerializedName("top_right_toggle_button")
    var topRightToggleButton: ToggleButtonData? = null,

    @Expose
    @SerializedName(value = "click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName(value = "secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("gradient")
    val gradient: GradientColorData? = null,

    @Expose
    @SerializedName("top_left_gradient")
    val topLeftGradient: GradientColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,

    @Expose
    @SerializedName("bottom_container")
    var bottomContainer: BottomContainerData? = null,

    @Expose
    @SerializedName("is_inactive")
    val isInactive: Boolean? = null,

    @Expose
    @SerializedName("border")
    override var border: Border? = null,

    @Expose
    @SerializedName("should_hide_elevation")
    val shouldHideElevation: Boolean? = false,

    var position: Int = 0

): InteractiveBaseSnippetData(),
    BackgroundColorable,
    ContentHolder,
    Identifiable,
    RecyclerItemData,
    BackgroundStyled,
    CountProvider,
    RvHelperMarker,
    ToggleButtonDataProvider,
    SpacingProvider,
    ResCardSnippetData{
    // It is declared in the body rather than the constructor, so it cannot be passed at
    // construction and starts at 0 until assigned.
    var rank: Int = 0

    // CountProvider's count is answered with cornerRadius, so a corner radius of 8 is reported as
    // a count of 8, and a missing radius gives null.
    override val count: Int?
        get() = cornerRadius

    // SpacingProvider reads its configuration from trackingData rather than from any JSON field.
    override val spacingConfiguration: SpacingConfiguration?
        get() = trackingData

    // The id argument is ignored: every call returns topRightToggleButton through
    // getToggleButtonData, whatever id is passed.
    fun getToggleButton(id: String?): ToggleButtonData? {
        return getToggleButtonData()
    }

    // topRightToggleButton is a var, so this returns whatever value was last assigned to it.
    fun getToggleButtonData(): ToggleButtonData? {
        return topRightToggleButton
    }

    // imageData maps to image, not to topLeftImage or leftImage. The left image is read through
    // getLeftImageData or the field itself.
    override val imageData: ImageData?
        get() = image

    fun getLeftImageData(): ImageData? {
        return leftImage
    }

    // subtitleData maps to subtitle1, and subtitle2 has no interface accessor here.
    override val subtitleData: TextData?
        get() = subtitle1

    // titleData maps to title, not to topTitle.
    override val titleData: TextData?
        get() = title

}
