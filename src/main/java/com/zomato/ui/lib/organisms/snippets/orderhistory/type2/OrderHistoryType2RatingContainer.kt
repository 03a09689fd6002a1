/*
 * Holds the rating block of an order-history type-2 snippet: a title, a list of rating snippets, a
 * bottom button and click actions that Gson fills from JSON, plus two fields that no JSON key
 * names. As in the top container, equals, hashCode and toString are written by hand over the same
 * nine properties in one order.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

class OrderHistoryType2RatingContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippets: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("rating_change_click_action") val ratingChangeClickAction: ActionItemData? = null,
    @Expose @SerializedName("max_rating_lottie") val maxRatingLottie: AnimationData? = null,
    @Expose @SerializedName("rating_change_secondary_click_action")
    override val secondaryClickActions: List<ActionItemData>? = null,
    var bottomButtonVisible: Boolean? = null,
    var rating: Int? = null
) : InteractiveBaseSnippetData(), Serializable {
    /**
     * After the identity and type checks, compares the nine properties one by one with null-safe
     * != and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistoryType2RatingContainer) return false

        if (titleData != other.titleData) return false
        if (ratingSnippets != other.ratingSnippets) return false
        if (bottomButton != other.bottomButton) return false
        if (clickAction != other.clickAction) return false
        if (ratingChangeClickAction != other.ratingChangeClickAction) return false
        if (maxRatingLottie != other.maxRatingLottie) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bottomButtonVisible != other.bottomButtonVisible) return false
        if (rating != other.rating) return false

        return true
    }

    /**
     * Mixes the properties in the same order as equals with the 31 * result + h step, where nulls
     * count as 0. For example, with rating = 4 and everything else null, every earlier step stays
     * 0 and the last gives 31 * 0 + 4 = 4.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (ratingSnippets?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (ratingChangeClickAction?.hashCode() ?: 0)
        result = 31 * result + (maxRatingLottie?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bottomButtonVisible?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        return result
    }

    /**
     * Three labels differ from the property names: ratingSnippets prints as ratingSnippet,
     * ratingChangeClickAction as clickActionV2 and bottomButtonVisible as isBottomButtonVisible,
     * so logs must be searched by these labels.
     */
    override fun toString(): String {
        return "OrderHistoryType2RatingContainer(titleData=$titleData" +
            ", ratingSnippet=$ratingSnippets" +
            ", bottomButton=$bottomButton" +
            ", clickAction=$clickAction" +
            ", clickActionV2=$ratingChangeClickAction" +
            ", maxRatingLottie=$maxRatingLottie" +
            ", secondaryClickActions=$secondaryClickActions" +
            ", isBottomButtonVisible=$bottomButtonVisible" +
            ", rating=$rating" +
            ")"
    }
}
