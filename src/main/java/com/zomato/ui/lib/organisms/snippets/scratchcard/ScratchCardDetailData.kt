/*
 * A Gson-mapped, Java-serializable model of a scratch card screen. The annotated properties are
 * read from their JSON keys, such as `amount`, `data` or `bottom_sheet_container`.
 * overlayContainer, copyContainer, scratchCardSnippetData and piggybackNetworkData carry no
 * serialization annotations. equals, hashCode and toString are written by hand over the same
 * eighteen constructor properties. Adding or removing a property therefore means changing all
 * three in step, or equal objects could hash differently.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.OverlayContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. When
 * Gson builds an instance through it, a key missing from the JSON keeps its default: 0 for amount,
 * false for shouldHideCross, null for the rest. State inherited from BaseTrackingData is not
 * compared by equals and is not printed by toString.
 */
class ScratchCardDetailData(
    var overlayContainer: OverlayContainerData? = null,
    var copyContainer: ScratchCardCopyContainer? = null,
    private var scratchCardSnippetData: V2ImageTextSnippetDataType40? = null,
    var piggybackNetworkData: Any? = null,
    @SerializedName("amount")
    @Expose
    private val amount: Int? = 0,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ScratchCardBottomContainer? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: ScratchCardTopContainer? = null,
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,
    @SerializedName("data")
    @Expose
    val revealedData: RevealedStateDataContainer? = null,
    @SerializedName("snippet_data")
    @Expose
    val snippetData: ScratchSnippetData? = null,
    @SerializedName("scratch_threshold")
    @Expose
    val scratchThreshold: Int? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("bottom_snippet_list")
    @Expose
    val bottomSnippetList: List<SnippetResponseData>? = null,
    @SerializedName("bottom_sheet_container")
    @Expose
    val bottomSheetData: GenericBottomSheetData? = null,
    @SerializedName("should_hide_cross")
    @Expose
    val shouldHideCross: Boolean? = false,
    @SerializedName("header")
    @Expose
    val pageHeaderData: ScratchCardPageHeaderData? = null,
    @SerializedName("card_bg_animation")
    @Expose
    val cardBgAnimation: ImageData? = null,
    @SerializedName("scratch_card_version")
    @Expose
    val scratchCardVersion: String? = null
) : BaseTrackingData(), Serializable {

    // An empty companion object gives other code a receiver for declaring extensions as
    // ScratchCardDetailData.Companion.
    companion object {}

    // Two instances are equal only when all eighteen properties match under Kotlin `==`.
    // bottomSnippetList matches element by element through List equality. piggybackNetworkData is
    // typed Any?, so whether it matches depends on the equals of whatever object was stored there.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScratchCardDetailData) return false

        if (overlayContainer != other.overlayContainer) return false
        if (copyContainer != other.copyContainer) return false
        if (scratchCardSnippetData != other.scratchCardSnippetData) return false
        if (piggybackNetworkData != other.piggybackNetworkData) return false
        if (amount != other.amount) return false
        if (bottomContainer != other.bottomContainer) return false
        if (topContainer != other.topContainer) return false
        if (successAction != other.successAction) return false
        if (revealedData != other.revealedData) return false
        if (snippetData != other.snippetData) return false
        if (scratchThreshold != other.scratchThreshold) return false
        if (bgImage != other.bgImage) return false
        if (bottomSnippetList != other.bottomSnippetList) return false
        if (bottomSheetData != other.bottomSheetData) return false
        if (shouldHideCross != other.shouldHideCross) return false
        if (pageHeaderData != other.pageHeaderData) return false
        if (cardBgAnimation != other.cardBgAnimation) return false
        if (scratchCardVersion != other.scratchCardVersion) return false

        return true
    }

    // Folds each property's hash with multiplier 31 and uses 0 for null, covering exactly the
    // fields equals compares. With everything null the result is 0. With only scratchCardVersion
    // set, the result is that string's hash. With only overlayContainer set, its hash is
    // multiplied by 31 seventeen times, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = overlayContainer?.hashCode() ?: 0
        result = 31 * result + (copyContainer?.hashCode() ?: 0)
        result = 31 * result + (scratchCardSnippetData?.hashCode() ?: 0)
        result = 31 * result + (piggybackNetworkData?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (successAction?.hashCode() ?: 0)
        result = 31 * result + (revealedData?.hashCode() ?: 0)
        result = 31 * result + (snippetData?.hashCode() ?: 0)
        result = 31 * result + (scratchThreshold?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (bottomSnippetList?.hashCode() ?: 0)
        result = 31 * result + (bottomSheetData?.hashCode() ?: 0)
        result = 31 * result + (shouldHideCross?.hashCode() ?: 0)
        result = 31 * result + (pageHeaderData?.hashCode() ?: 0)
        result = 31 * result + (cardBgAnimation?.hashCode() ?: 0)
        result = 31 * result + (scratchCardVersion?.hashCode() ?: 0)
        return result
    }

    // Prints all eighteen properties, including the private amount and scratchCardSnippetData,
    // using each value's own toString.
    override fun toString(): String {
        return "ScratchCardDetailData(overlayContainer=$overlayContainer, copyContainer=$copyContainer, " +
            "scratchCardSnippetData=$scratchCardSnippetData, piggybackNetworkData=$piggybackNetworkData, " +
            "amount=$amount, bottomContainer=$bottomContainer, topContainer=$topContainer, " +
            "successAction=$successAction, revealedData=$revealedData, snippetData=$snippetData, " +
            "scratchThreshold=$scratchThreshold, bgImage=$bgImage, bottomSnippetList=$bottomSnippetList, " +
            "bottomSheetData=$bottomSheetData, shouldHideCross=$shouldHideCross, " +
            "pageHeaderData=$pageHeaderData, cardBgAnimation=$cardBgAnimation, " +
            "scratchCardVersion=$scratchCardVersion)"
    }

}
