/*
 * Describes one restaurant card for Gson to fill from JSON. Each constructor property is read from
 * the key named in its @SerializedName. Every property is marked @Expose, so a Gson set to skip
 * unexposed fields still reads them. All properties are nullable and default to null, so a missing
 * key leaves its property null. The class implements equality, hashing and printing by hand over
 * the same thirteen properties, and the three methods must stay in step.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.utils.NudgeInfoData

import java.io.Serializable

/**
 * Title and subtitle are public overrides for TitleDataProvider and SubtitleDataProvider, and the
 * rest are private. The subtitle is read from the key subtitle1. The keys bottom_container (one
 * item) and bottom_containers (a list) fill separate properties. The keys additional_info and
 * info_container reuse the BottomContainerData type.
 */
class V2RestaurantCardDataType12(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle_button") private val subtitleButtonData: ButtonData? = null,
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") private val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("rating_container") private val ratingContainerData: RatingContainerData? = null,
    @Expose @SerializedName("bottom_container") private val bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("bottom_containers") private val bottomContainerItems: List<BottomContainerData>? = null,
    @Expose @SerializedName("top_container") private val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("bg_media") private val bgMedia: Media? = null,
    @Expose @SerializedName("nudge_info") private val nudgeInfoData: NudgeInfoData? = null,
    @Expose
    @SerializedName("additional_info")
    private val additionalInfoData: BottomContainerData? = null,
    @Expose @SerializedName("info_container") private val infoContainer: BottomContainerData? = null,
) : BaseSnippetData(), UniversalRvData, Serializable, TitleDataProvider, SubtitleDataProvider {

    /**
     * Two cards are equal when they are the same instance, or when all thirteen properties are
     * equal by their own equals. Nothing inherited from BaseSnippetData is compared.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        // This also covers a null argument, since null is not an instance of this class. The smart
        // cast lets the next lines read the other card's private properties.
        if (other !is V2RestaurantCardDataType12) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitleButtonData != other.subtitleButtonData) return false
        if (bgColor != other.bgColor) return false
        if (gradientColorData != other.gradientColorData) return false
        if (ratingContainerData != other.ratingContainerData) return false
        if (bottomContainerData != other.bottomContainerData) return false
        // List equality compares elements in order, so the same items in a different order make
        // two cards unequal.
        if (bottomContainerItems != other.bottomContainerItems) return false
        if (topContainerData != other.topContainerData) return false
        if (bgMedia != other.bgMedia) return false
        if (nudgeInfoData != other.nudgeInfoData) return false
        if (additionalInfoData != other.additionalInfoData) return false
        if (infoContainer != other.infoContainer) return false

        return true
    }

    /**
     * Hashes the same thirteen properties as equals, with null counting as 0, so equal cards get
     * equal hashes. Each step adds the next hash and then multiplies by 31; the last hash is added
     * without a multiply. Example: with only additionalInfoData set and its hash 2, the result is
     * 31 × 2 = 62, plus 0 for infoContainer, giving 62. Products wrap on Int overflow without
     * error.
     */
    override fun hashCode(): Int {
        var result = 31 * (titleData?.hashCode() ?: 0)
        result = 31 * (result + (subtitleData?.hashCode() ?: 0))
        result = 31 * (result + (subtitleButtonData?.hashCode() ?: 0))
        result = 31 * (result + (bgColor?.hashCode() ?: 0))
        result = 31 * (result + (gradientColorData?.hashCode() ?: 0))
        result = 31 * (result + (ratingContainerData?.hashCode() ?: 0))
        result = 31 * (result + (bottomContainerData?.hashCode() ?: 0))
        result = 31 * (result + (bottomContainerItems?.hashCode() ?: 0))
        result = 31 * (result + (topContainerData?.hashCode() ?: 0))
        result = 31 * (result + (bgMedia?.hashCode() ?: 0))
        result = 31 * (result + (nudgeInfoData?.hashCode() ?: 0))
        result = 31 * (result + (additionalInfoData?.hashCode() ?: 0))
        return result + (infoContainer?.hashCode() ?: 0)
    }

    /**
     * Prints each property through its own toString, with null shown as null. A new property needs
     * adding here as well as in equals and hashCode.
     */
    override fun toString(): String {
        return "V2RestaurantCardDataType12(titleData=$titleData, subtitleData=$subtitleData, subtitleButtonData=$subtitleButtonData, bgColor=$bgColor, gradientColorData=$gradientColorData, ratingContainerData=$ratingContainerData, bottomContainerData=$bottomContainerData, bottomContainerItems=$bottomContainerItems, topContainerData=$topContainerData, bgMedia=$bgMedia, nudgeInfoData=$nudgeInfoData, additionalInfoData=$additionalInfoData, infoContainer=$infoContainer)"
    }


}
