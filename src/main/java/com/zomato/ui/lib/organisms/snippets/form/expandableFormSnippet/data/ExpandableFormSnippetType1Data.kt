/*
 * Holds the data for an expandable form snippet, read from JSON keys named by Gson's
 * SerializedName annotations. It carries three ExpandCollapseData variants (expanded, filled and
 * collapsed), two bottom containers, and styling such as colour, border and corner radius. Parsed
 * fields are private and read through the get...Value accessors. isFilled, snippetIdentifier and
 * position are runtime state that callers set after parsing. equals and hashCode cover only the
 * constructor fields, so two instances that differ only in that runtime state compare equal and
 * hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BorderProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every constructor parameter defaults to null, so any JSON key may be absent. id, bgColor, border
 * and clickAction fulfil the implemented interfaces. isExpanded, bgColor and border are vars and
 * are part of equals and hashCode, so changing them changes the hash of an instance already stored
 * in a hash-based collection.
 */
class ExpandableFormSnippetType1Data(

    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("expanded_data")
    private val expandedData: ExpandCollapseData? = null,
    @Expose
    @SerializedName("filled_data")
    private val filledData: ExpandCollapseData? = null,
    @Expose
    @SerializedName("collapsed_data")
    private val collapsedData: ExpandCollapseData? = null,
    @Expose
    @SerializedName("bottom_container")
    private val bottomContainer: BottomContainerData? = null,
    @Expose
    @SerializedName("bottom_info_container")
    private val bottomInfoContainer: BottomInfoContainerData? = null,
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border")
    override var border: Border? = null,
    @Expose
    @SerializedName("corner_radius")
    private val cornerRadius: Float? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("snippet_type")
    private val formSnippetInputType: String? = null

) : BaseSnippetData(), Identifiable, RecyclerItemData, BackgroundColorable, ClickActionProvider, RvHelperMarker, BorderProvider, IdProvider {

    /**
     * Not a constructor parameter, so it never comes from JSON and stays null until setFilled is
     * called. It is also left out of equals, hashCode and toString.
     */
    private var isFilled : Boolean? = null
    /**
     * Backing field for the getSnippetIdentifier and setSnippetIdentifier overrides. Like
     * isFilled, it is runtime-only and ignored by equals.
     */
    private var snippetIdentifier : String? = null
    /**
     * Fixed at true, with no setter and no part in equality.
     */
    val isFresh = true
    /**
     * Starts at Int.MIN_VALUE until a caller assigns a position, which lets an unassigned instance
     * be told apart from any real index of zero or more. It is excluded from equals.
     */
    var position: Int = Int.MIN_VALUE

    fun getExpandedDataValue() = expandedData

    /**
     * Stores the value as given, including null. It has no effect on equals or hashCode.
     */
    fun setFilled(isFilled: Boolean?) {
        this.isFilled = isFilled
    }

    fun isFilled() = isFilled

    fun getFilledDataValue() = filledData

    fun getCollapsedDataValue() = collapsedData

    fun getCornerRadiusValue() = cornerRadius

    fun getBottomInfoContainerData() = bottomInfoContainer
    override fun getSnippetIdentifier(): String? = snippetIdentifier
    /**
     * Overwrites any earlier identifier, and accepts null.
     */
    override fun setSnippetIdentifier(identifier: String?) {
        snippetIdentifier = identifier
    }

    /**
     * Wraps a list of SnippetResponseData. Equality is delegated to the list's own equals, so two
     * containers match only when their items match in order.
     */
    class BottomContainerData(
        @Expose
        @SerializedName("items")
        private val items: List<SnippetResponseData>? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomContainerData) return false

            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            // A null list hashes to 0, the same as an empty list, but the two are not equal by the
            // equals above.
            return items?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "BottomContainerData(items=$items)"
        }
    }

    /**
     * Pairs a title with a background colour. Both may be null.
     */
    class BottomInfoContainerData(
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomInfoContainerData) return false

            if (titleData != other.titleData) return false
            if (bgColor != other.bgColor) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination. For example, if titleData hashes to 2 and
            // bgColor is null, the result is 31*2+0 = 62.
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BottomInfoContainerData(titleData=$titleData, bgColor=$bgColor)"
        }
    }

    /**
     * Describes one visual state of the snippet: title, subtitle, left icon, right button and
     * right title. The outer class keeps one instance each for the expanded, filled and collapsed
     * states.
     */
    class ExpandCollapseData(
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitleData: TextData? = null,
        @Expose
        @SerializedName("left_icon")
        val leftIconData: IconData? = null,
        @Expose
        @SerializedName("right_button")
        val rightButtonData: ButtonData? = null,
        @Expose
        @SerializedName("right_title")
        val rightTitleData: TextData? = null
    ) : Serializable {
        /**
         * Compares all five fields in declaration order and returns false at the first mismatch.
         * Nulls compare equal only to nulls.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpandCollapseData) return false

            if (titleData != other.titleData) return false
            if (subtitleData != other.subtitleData) return false
            if (leftIconData != other.leftIconData) return false
            if (rightButtonData != other.rightButtonData) return false
            if (rightTitleData != other.rightTitleData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (subtitleData?.hashCode() ?: 0)
            result = 31 * result + (leftIconData?.hashCode() ?: 0)
            result = 31 * result + (rightButtonData?.hashCode() ?: 0)
            result = 31 * result + (rightTitleData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ExpandCollapseData(titleData=$titleData, subtitleData=$subtitleData, leftIconData=$leftIconData, rightButtonData=$rightButtonData, rightTitleData=$rightTitleData)"
        }
    }

    /**
     * Compares the twelve constructor fields one by one. isFilled, snippetIdentifier, isFresh and
     * position are deliberately not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableFormSnippetType1Data) return false

        if (id != other.id) return false
        if (expandedData != other.expandedData) return false
        if (filledData != other.filledData) return false
        if (collapsedData != other.collapsedData) return false
        if (bottomContainer != other.bottomContainer) return false
        if (bottomInfoContainer != other.bottomInfoContainer) return false
        if (isExpanded != other.isExpanded) return false
        if (bgColor != other.bgColor) return false
        if (border != other.border) return false
        if (cornerRadius != other.cornerRadius) return false
        if (clickAction != other.clickAction) return false
        if (formSnippetInputType != other.formSnippetInputType) return false

        return true
    }

    /**
     * Folds the same twelve fields in the same order as equals, keeping equal instances hashing
     * alike. Any null field contributes 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (expandedData?.hashCode() ?: 0)
        result = 31 * result + (filledData?.hashCode() ?: 0)
        result = 31 * result + (collapsedData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomInfoContainer?.hashCode() ?: 0)
        result = 31 * result + (isExpanded?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (formSnippetInputType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // filledData appears in this output under the label filledCollapsedData.
        return "ExpandableFormSnippetType1Data(id=$id, expandedData=$expandedData, filledCollapsedData=$filledData, collapsedData=$collapsedData, bottomContainer=$bottomContainer, bottomInfoContainer=$bottomInfoContainer, isExpanded=$isExpanded, bgColor=$bgColor, border=$border, cornerRadius=$cornerRadius, clickAction=$clickAction, formSnippetInputType=$formSnippetInputType)"
    }
}
