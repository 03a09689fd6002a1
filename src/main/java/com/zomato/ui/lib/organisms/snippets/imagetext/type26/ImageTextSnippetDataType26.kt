/*
 * Holds the data for an image-and-text snippet that also carries stepper data. Gson fills the id,
 * texts, image, right icon, tags, colour, overlay animation, corner radius, stepper and click
 * actions from their JSON keys. spanLayoutConfig, metadata, quantity and hasInteracted carry no
 * Gson annotations and default to null, null, 0 and false unless they are passed in. The many
 * implemented interfaces are satisfied through the overridden constructor properties, and the
 * private ones are exposed through getters. equals, hashCode and toString all cover all seventeen
 * properties, so the mutable interaction flag and colour affect equality.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

/**
 * Of the private properties, hasInteracted is the only one that has a mutator in this class
 * (setHasInteracted); quantity is a plain Int that feeds hashCode directly, without any null
 * handling.
 */
class ImageTextSnippetDataType26(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("right_icon")
    private val iconData: IconData? = null,
    @Expose
    @SerializedName("tags")
    private val tags: List<TagData>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("overlay_animation")
    private var overlayAnimation: AnimationData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("corner_radius_data")
    private var cornerRadiusData: CornerRadiusData? = null,
    @Expose
    @SerializedName("stepper")
    private val stepperData: StepperData? = null,
    private val metadata: Object? = null,
    private var quantity: Int = 0,
    private var hasInteracted: Boolean = false

) : InteractiveBaseSnippetData(),
    UniversalRvData,
    ContentDataProvider,
    RvHelperMarker,
    BackgroundColorable,
    SpanSizeProvider,
    RvInteractiveItem,
    ActionDataProvider,
    BackgroundColorProvider,
    Identifiable {

    fun getCornerRadiusData():CornerRadiusData? = cornerRadiusData

    // Returns the flag last stored by setHasInteracted, or the constructor value, which defaults
    // to false.
    fun isHasInteracted() = hasInteracted

    // quantity has no JSON key, so it is 0 unless it is passed to the constructor; it is also
    // compared in equals and hashCode.
    fun getQuantity(): Int = quantity

    fun getStepperData(): StepperData? = stepperData

    fun getTags(): List<TagData>? = tags



    // Toggling this flag changes both equals and hashCode, so an instance stored in a hashed
    // collection will no longer be found under its earlier hash.
    fun setHasInteracted(interacted: Boolean) {
        hasInteracted = interacted
    }

    // Compares all seventeen constructor properties in declaration order. metadata is typed as
    // java.lang.Object, so unless the supplied object overrides equals it matches only the same
    // instance, and two otherwise identical items holding separate metadata objects are unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType26) return false

        if (id != other.id) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (imageData != other.imageData) return false
        if (clickAction != other.clickAction) return false
        if (iconData != other.iconData) return false
        if (tags != other.tags) return false
        if (bgColor != other.bgColor) return false
        if (overlayAnimation != other.overlayAnimation) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (cornerRadiusData != other.cornerRadiusData) return false
        if (stepperData != other.stepperData) return false
        if (metadata != other.metadata) return false
        if (quantity != other.quantity) return false
        if (hasInteracted != other.hasInteracted) return false

        return true
    }





    fun getIconData(): IconData? = iconData


    fun getOverlayAnimation(): AnimationData? = overlayAnimation




    // Combines the same seventeen properties as equals using the factor 31. Null properties count
    // as 0, quantity is added as its raw Int value, and hasInteracted goes through
    // Boolean.hashCode, which is 1231 for true and 1237 for false. For example, with every
    // nullable property null, quantity 0 and hasInteracted false, the result stays 0 until the
    // last step and ends at 31*0+1237 = 1237.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (overlayAnimation?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (cornerRadiusData?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + hasInteracted.hashCode()
        return result
    }


    // Includes private state such as metadata, quantity and hasInteracted, so the string reflects
    // everything that equals compares.
    override fun toString(): String {
        return "ImageTextSnippetDataType26(id=$id, titleData=$titleData, subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, imageData=$imageData, clickAction=$clickAction, " +
                "iconData=$iconData, tags=$tags, bgColor=$bgColor, overlayAnimation=$overlayAnimation, " +
                "secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig, " +
                "cornerRadiusData=$cornerRadiusData, stepperData=$stepperData, metadata=$metadata, " +
                "quantity=$quantity, hasInteracted=$hasInteracted)"
    }
}
