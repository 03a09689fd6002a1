/*
 * Holds the data for one video-and-text snippet row. Gson fills it from JSON through the
 * @SerializedName keys, and it supplies the id, click actions, toggle button and list position
 * that the snippet base class and marker interfaces ask for. Most fields are private and
 * read-only. cornerRadius and media are private vars, while currentAnimationState and position are
 * public vars with no JSON key. equals, hashCode and toString are written by hand over the same
 * fields in the same order, so a field added to the constructor must be added to all three for
 * equal instances to keep equal hashes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.RightToggleButtonProvider

/**
 * The constructor parameters are also the stored fields. Every one has a default, so an instance
 * can be built with no arguments; that instance has all references null, currentAnimationState 0
 * and position Integer.MIN_VALUE.
 */
class V3VideoTextSnippetDataType45(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("metadata") private val metadata: Any? = null,
    @Expose @SerializedName("title") private val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") private val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") private val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") private val subtitle5Data: TextData? = null,
    @Expose @SerializedName("image") private val imageData: ImageData? = null,
    @Expose @SerializedName("image1") private val image1Data: ImageData? = null,
    @Expose @SerializedName("stepper") private val stepperData: StepperData? = null,
    @Expose @SerializedName("right_image") private val rightImageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("rating_snippet") private val ratingSnippetItem: RatingSnippetItemData? = null,
    @Expose @SerializedName("corner_radius") private var cornerRadius: Int? = null,
    @Expose @SerializedName("right_button")  override val rightToggleButton: ToggleButtonData? = null,
    override var currentAnimationState: Int = 0,
    override var position: Int = Integer.MIN_VALUE,
    @Expose @SerializedName("top_tag") private val topTagData: TagData? = null,
    @Expose @SerializedName("top_left_tag") private val topLeftTagData: TagData? = null,
    @Expose @SerializedName("subtitle5_image") private val subtitle5Image: ImageData? = null,
    @Expose @SerializedName("media") private var media: Media? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, Identifiable, RightToggleButtonProvider, BackgroundColorProvider, CountProvider  {
    // This is fixed at 0 and stays separate from position, which starts at Integer.MIN_VALUE and
    // can be reassigned.
    override val initialPosition: Int = 0

    override val count: Int?
        get() = cornerRadius

    override fun toString(): String {
        // The output includes the private fields, and each nested object prints through its own
        // toString, so one call can produce a long string.
        return "V3VideoTextSnippetDataType45(id=$id, metadata=$metadata, titleData=$titleData, subtitle1Data=$subtitle1Data, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, subtitle4Data=$subtitle4Data, subtitle5Data=$subtitle5Data" +
                ", imageData=$imageData, image1Data=$image1Data, stepperData=$stepperData, rightImageData=$rightImageData" +
                ", clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, ratingSnippetItem=$ratingSnippetItem, cornerRadius=$cornerRadius" +
                ", rightToggleButton=$rightToggleButton, currentAnimationState=$currentAnimationState, position=$position, topTagData=$topTagData" +
                ", topLeftTagData=$topLeftTagData, subtitle5Image=$subtitle5Image, media=$media)"
    }

    // Two instances are equal only when every field matches. Each field is compared with ==, so
    // two nulls count as equal and nested data objects use their own equals. other is checked with
    // is, so an instance of a subclass can also compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3VideoTextSnippetDataType45) return false

        if (id != other.id) return false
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
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (ratingSnippetItem != other.ratingSnippetItem) return false
        if (cornerRadius != other.cornerRadius) return false
        if (rightToggleButton != other.rightToggleButton) return false
        // currentAnimationState and position are mutable. Changing either after the item is stored
        // changes both equals and hashCode, which matters if the item sits in a hash-based
        // collection.
        if (currentAnimationState != other.currentAnimationState) return false
        if (position != other.position) return false
        if (topTagData != other.topTagData) return false
        if (topLeftTagData != other.topLeftTagData) return false
        if (subtitle5Image != other.subtitle5Image) return false

        if (media != other.media) return false

        return true
    }

    // The hash folds each field in with result = 31 * result + fieldHash. A null field contributes
    // 0, and Int arithmetic wraps silently on overflow.
    override fun hashCode(): Int {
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
        // The two Int fields are added directly, with no null check, since they cannot be null.
        result = 31 * result + currentAnimationState
        // Worked case for a default instance: every earlier term is 0, so result becomes
        // Integer.MIN_VALUE here. Each of the four remaining multiplications by 31 wraps back to
        // Integer.MIN_VALUE, so that is the final hash.
        result = 31 * result + position
        result = 31 * result + (topTagData?.hashCode() ?: 0)
        result = 31 * result + (topLeftTagData?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Image?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)

        return result
    }

}
