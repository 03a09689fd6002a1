/*
 * Holds the data for one image-and-text snippet, and Gson maps each annotated field from the JSON
 * key named in its @SerializedName. The fields currentAnimationState, position and viewType carry
 * no such annotation. The class overrides id, clickAction, secondaryClickActions and bgColor from
 * the base snippet and marker interfaces it implements, so list code can reach them through those
 * types. equals and hashCode are written by hand over one shared field list, so two items built
 * from the same values compare and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import com.zomato.ui.atomiclib.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonDataProvider

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and any key missing from the JSON leaves its default in place. For most fields that default is
 * null, for currentAnimationState it is 0, and for position it is Int.MIN_VALUE, so an unset
 * position cannot be mistaken for the first index.
 */
class V3ImageTextSnippetDataType45(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("metadata") val metadata: Any? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("image1") val image1Data: ImageData? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("rating_snippet") val ratingSnippetItem: RatingSnippetItemData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("right_button") val rightToggleButton: ToggleButtonData? = null,
    var currentAnimationState: Int = 0,
    var position: Int = Int.MIN_VALUE,
    @Expose @SerializedName("top_tag") val topTagData: TagData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData? = null,
    @Expose @SerializedName("subtitle5_image") val subtitle5Image: ImageData? = null,
    @Expose @SerializedName("media") var media: Media? = null,
    @Expose @SerializedName("subtitle6") val subtitle6Data: TextData? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker,
    Identifiable,
    ToggleButtonDataProvider,
    BackgroundColorProvider,
    CountProvider
{

    // viewType is declared in the body rather than the constructor, and equals, hashCode and
    // toString all leave it out, so two items that differ only in viewType are equal.
    var viewType: Int = 0

    // Checks identity first, then type, then compares each field in declaration order and returns
    // false at the first mismatch. It does not call super.equals, so any state held in
    // InteractiveBaseSnippetData is ignored. Mutable fields such as cornerRadius and media take
    // part, so changing one after a comparison can change the result.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class has no open modifier, so this check matches only this exact type and never a
        // subclass.
        if (other !is V3ImageTextSnippetDataType45) return false
        if (id != other.id) return false
        // metadata is typed Any?, so this uses the equals of whatever object it holds at runtime:
        // a map or list compares by content, while a plain object compares by reference.
        if (metadata != other.metadata) return false
        if (titleData != other.titleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (subtitle5Data != other.subtitle5Data) return false
        if (imageData != other.imageData) return false
        if (image1Data != other.image1Data) return false
        if (stepperData != other.stepperData) return false
        if (rightImageData != other.rightImageData) return false
        if (clickAction != other.clickAction) return false
        // List equality is element by element and in order, so the same actions in a different
        // order are unequal. A null list and an empty list are also unequal.
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (ratingSnippetItem != other.ratingSnippetItem) return false
        if (cornerRadius != other.cornerRadius) return false
        if (rightToggleButton != other.rightToggleButton) return false
        // Because currentAnimationState and position are compared, two items with identical
        // content but a different animation state or position are not equal.
        if (currentAnimationState != other.currentAnimationState) return false
        if (position != other.position) return false
        if (topTagData != other.topTagData) return false
        if (topLeftTagData != other.topLeftTagData) return false
        if (subtitle5Image != other.subtitle5Image) return false
        if (media != other.media) return false
        if (subtitle6Data != other.subtitle6Data) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    // Uses the same fields as equals, so equal items hash alike. cornerRadius, media, position,
    // bgColor and currentAnimationState are vars, so changing one changes the hash. Do not mutate an item
    // while it is held in a hash-based set or map key.
    override fun hashCode(): Int {
        // A null field contributes 0. For example, if id is null and metadata hashes to 5, the
        // result after the next line is 31 * 0 + 5 = 5. Int multiplication wraps on overflow
        // without error.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Data?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (image1Data?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (rightImageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItem?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        // These two Ints are non-null and are added directly without a null check. The default
        // position of Int.MIN_VALUE is added as -2147483648 and wraps like any other overflow.
        result = 31 * result + currentAnimationState
        result = 31 * result + position
        result = 31 * result + (topTagData?.hashCode() ?: 0)
        result = 31 * result + (topLeftTagData?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Image?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (subtitle6Data?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    // Prints the constructor fields in declaration order, ending at subtitle6Data, and leaves out
    // viewType.
    override fun toString(): String {
        // Each value is printed through its own toString, and null fields print as the text null.
        return "V3ImageTextSnippetDataType45(" +
                "id=$id, " +
                "metadata=$metadata, " +
                "titleData=$titleData, " +
                "subtitle1Data=$subtitle1Data, " +
                "subtitle2Data=$subtitle2Data, " +
                "subtitle3Data=$subtitle3Data, " +
                "subtitle4Data=$subtitle4Data, " +
                "subtitle5Data=$subtitle5Data, " +
                "imageData=$imageData, " +
                "image1Data=$image1Data, " +
                "stepperData=$stepperData, " +
                "rightImageData=$rightImageData, " +
                "clickAction=$clickAction, " +
                "secondaryClickActions=$secondaryClickActions, " +
                "ratingSnippetItem=$ratingSnippetItem, " +
                "cornerRadius=$cornerRadius, " +
                "rightToggleButton=$rightToggleButton, " +
                "currentAnimationState=$currentAnimationState, " +
                "position=$position, " +
                "topTagData=$topTagData, " +
                "topLeftTagData=$topLeftTagData, " +
                "subtitle5Image=$subtitle5Image, " +
                "media=$media, " +
                "subtitle6Data=$subtitle6Data" +
                ")"
    }
}
