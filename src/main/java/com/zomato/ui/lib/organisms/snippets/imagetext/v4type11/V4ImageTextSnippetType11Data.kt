/*
 * Models a two-part image-and-text snippet that Gson reads from JSON. The top container holds a
 * title, a list of rating items and an optional bottom separator. The middle container holds a
 * title and two subtitles between optional left and right images. The outer item adds a click
 * action and a background colour and is placed in recycler lists. Every class writes its own
 * equals, hashCode and toString over all of its properties, so two items are equal only when each
 * nested part is equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves that part null
 * instead of failing. Equality at this level relies on the nested containers' own equals.
 */
class V4ImageTextSnippetType11Data(

    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData? = null,

    @SerializedName("middle_container")
    @Expose
    val middleContainerData: MiddleContainerData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    override var bgColor: ColorData? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, BackgroundColorable {

    /**
     * Top section of the snippet. Because it is Serializable, Java serialization also needs each
     * value stored in it to be serializable.
     */
    class TopContainerData(

        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,

        @SerializedName("rating_snippets")
        @Expose
        val ratingSnippets: List<RatingSnippetItemData>? = null,

        @SerializedName("bottom_separator")
        @Expose
        var bottomSeparator: SnippetConfigSeparator? = null

    ) : Serializable {

        /**
         * Compares the fields in declaration order and returns at the first mismatch. Because of
         * the is check, a subclass instance with the same fields also counts as equal.
         * ratingSnippets is compared as a list, so the same items in a different order are
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopContainerData) return false

            if (titleData != other.titleData) return false
            if (ratingSnippets != other.ratingSnippets) return false
            if (bottomSeparator != other.bottomSeparator) return false

            return true
        }

        /**
         * Folds the three fields with multiplier 31, and null counts as 0. For example, title hash
         * 5, no ratings and separator hash 2 give (5*31+0)*31+2 = 4807. bottomSeparator is a var,
         * so reassigning it changes this hash and the result of equals.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (ratingSnippets?.hashCode() ?: 0)
            result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
            return result
        }

        /**
         * The rating list is printed under the label ratingData, so log output uses that name
         * rather than the property name.
         */
        override fun toString(): String {
            return "TopContainerData(titleData=$titleData, ratingData=$ratingSnippets, " +
                "bottomSeparator=$bottomSeparator)"
        }
    }


    /**
     * Middle section of the snippet. All five properties are read-only and default to null.
     */
    class MiddleContainerData(
        @SerializedName("left_image")
        @Expose
        val leftImageData: ImageData? = null,

        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        val subtitleData: TextData? = null,

        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: TextData? = null,

        @SerializedName("right_image")
        @Expose
        val rightImageData: ImageData? = null
    ) : Serializable {

        /**
         * Uses the same early-return comparison over all five fields, so two instances whose
         * fields are all null are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MiddleContainerData) return false

            if (leftImageData != other.leftImageData) return false
            if (titleData != other.titleData) return false
            if (subtitleData != other.subtitleData) return false
            if (subtitle1Data != other.subtitle1Data) return false
            if (rightImageData != other.rightImageData) return false

            return true
        }

        /**
         * Uses the same 31-based fold in declaration order. Swapping the left and right images
         * therefore usually gives a different hash, even though both are ImageData.
         */
        override fun hashCode(): Int {
            var result = leftImageData?.hashCode() ?: 0
            result = 31 * result + (titleData?.hashCode() ?: 0)
            result = 31 * result + (subtitleData?.hashCode() ?: 0)
            result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
            result = 31 * result + (rightImageData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MiddleContainerData(leftImageData=$leftImageData, titleData=$titleData, " +
                "subtitleData=$subtitleData, subtitle1Data=$subtitle1Data, rightImageData=$rightImageData)"
        }
    }


    /**
     * Includes bgColor, a var from BackgroundColorable, so changing the background after
     * construction changes equality. equals and hashCode must list the same four fields to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V4ImageTextSnippetType11Data) return false

        if (topContainerData != other.topContainerData) return false
        if (middleContainerData != other.middleContainerData) return false
        if (clickAction != other.clickAction) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = topContainerData?.hashCode() ?: 0
        result = 31 * result + (middleContainerData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    /**
     * The nested containers print through their own toString, so the output shows the whole tree.
     */
    override fun toString(): String {
        return "V4ImageTextSnippetType11Data(topContainerData=$topContainerData, " +
            "middleContainerData=$middleContainerData, clickAction=$clickAction, bgColor=$bgColor)"
    }
}
