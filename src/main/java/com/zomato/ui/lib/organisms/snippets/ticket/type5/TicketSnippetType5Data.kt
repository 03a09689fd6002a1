/*
 * Holds the JSON-mapped model of a ticket snippet: a title, click actions and four optional
 * containers named top, middle, bottom and right, each a nested ContainerData. Gson annotations
 * map each property to its snake_case key, and every property is nullable, so an absent key leaves
 * that property null. Both classes replace identity equality with value comparison over their own
 * constructor properties, which keeps equals and hashCode consistent with each other.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.HasTitleAndSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.HasTitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData

/**
 * The four containers are private, so outside code cannot read them; here they only feed equals,
 * hashCode and toString.
 */
class TicketSnippetType5Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("top_container")
    private val topContainer: ContainerData? = null,
    @Expose
    @SerializedName("bottom_container")
    private val bottomContainer: ContainerData? = null,
    @Expose
    @SerializedName("middle_container")
    private val middleContainer: ContainerData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("right_container")
    private val rightContainer: ContainerData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), RvItemData, HasTitleData {
    /**
     * Two instances are equal when all seven constructor properties match pairwise, with null
     * equal only to null; nothing else on the object is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketSnippetType5Data) return false

        if (titleData != other.titleData) return false
        if (topContainer != other.topContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (middleContainer != other.middleContainer) return false
        if (clickAction != other.clickAction) return false
        if (rightContainer != other.rightContainer) return false
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    /**
     * Folds the same seven properties with multiplier 31 and counts null as 0, so equal objects
     * hash alike; with only titleData set to hash h, the result is h times 31 to the sixth,
     * wrapping on Int overflow, and with everything null it is 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (middleContainer?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (rightContainer?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels in the output are fixed text, so renaming a property will not update them.
     */
    override fun toString(): String {
        return "TicketSnippetType5Data(" +
            "titleData=$titleData, " +
            "topContainerData=$topContainer, " +
            "bottomContainerData=$bottomContainer, " +
            "middleContainerData=$middleContainer, " +
            "clickAction=$clickAction, " +
            "rightContainerData=$rightContainer, " +
            "secondaryClickActions=$secondaryClickActions)"
    }

    /**
     * One container block holds a title, subtitle, left image, button and background color, all
     * optional; only the two texts required by HasTitleAndSubtitleData are public.
     */
    class ContainerData(
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        override val subtitleData: TextData? = null,
        @Expose
        @SerializedName("left_image")
        private val leftImage: ZImageData? = null,
        @Expose
        @SerializedName("button")
        private val button: ButtonData? = null,
        @Expose
        @SerializedName("bg_color")
        private val bgColor: ColorData? = null,
    ) : BaseTrackingData(), HasTitleAndSubtitleData {
        /**
         * Value equality over the five properties in declaration order; the first mismatch returns
         * false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContainerData) return false

            if (titleData != other.titleData) return false
            if (subtitleData != other.subtitleData) return false
            if (leftImage != other.leftImage) return false
            if (button != other.button) return false
            if (bgColor != other.bgColor) return false

            return true
        }

        /**
         * Uses the same 31-based fold as the outer class; with only bgColor set, the result is
         * exactly its hash, because it is added last and never multiplied.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (subtitleData?.hashCode() ?: 0)
            result = 31 * result + (leftImage?.hashCode() ?: 0)
            result = 31 * result + (button?.hashCode() ?: 0)
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ContainerData(" +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "leftImageData=$leftImage, " +
                "buttonData=$button, " +
                "bgColorData=$bgColor)"
        }
    }
}
