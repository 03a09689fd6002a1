/*
 * Holds a text snippet with a title, left and right title and subtitle pairs, a subtitle and a
 * click action, read from JSON through Gson keys. Equality, hashing and the text form are written
 * out by hand over the same seven fields. A field added later has to go into all three methods, or
 * equal objects could hash differently.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// ========== DATA-MODEL ===============
class TextSnippetType2Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("left_title") @Expose val leftTitleData: TextData? = null,
    @SerializedName("left_subtitle") @Expose val leftSubtitleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitleData: TextData? = null,
    @SerializedName("right_subtitle") @Expose val rightSubtitleData: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : RecyclerItemData, RvMarker {

    /**
     * Two snippets are equal when all seven fields are pairwise equal, with two nulls counting as
     * equal; the identity check returns early for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The class is final by default, so this test accepts only another TextSnippetType2Data.
        if (other !is TextSnippetType2Data) return false

        if (titleData != other.titleData) return false
        if (leftTitleData != other.leftTitleData) return false
        if (leftSubtitleData != other.leftSubtitleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (rightTitleData != other.rightTitleData) return false
        if (rightSubtitleData != other.rightSubtitleData) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Folds the seven field hashes in declaration order, multiplying by 31 before each addition;
     * Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        // A null field adds 0, so all-null snippets hash to 0, and a title hashing to 5 with all
        // else null gives 5 times 31 to the sixth power.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (leftTitleData?.hashCode() ?: 0)
        result = 31 * result + (leftSubtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (rightTitleData?.hashCode() ?: 0)
        result = 31 * result + (rightSubtitleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels differ from the property names: leftTitle, leftSubtitle, rightTitle,
     * rightSubtitle and actionItemData stand for leftTitleData, leftSubtitleData, rightTitleData,
     * rightSubtitleData and clickAction.
     */
    override fun toString(): String {
        return "TextSnippetType2Data(" +
            "titleData=$titleData, " +
            "leftTitle=$leftTitleData, " +
            "leftSubtitle=$leftSubtitleData, " +
            "subtitle1=$subtitle1Data, " +
            "rightTitle=$rightTitleData, " +
            "rightSubtitle=$rightSubtitleData, " +
            "actionItemData=$clickAction" +
            ")"
    }
}
