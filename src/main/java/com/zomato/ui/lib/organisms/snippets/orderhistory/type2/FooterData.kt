/*
 * Maps a JSON footer object onto a title, a subtitle, two icons and a click action through Gson's
 * @SerializedName keys. It also gives the footer value equality and a readable toString, and it
 * extends BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class FooterData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subTitleData: TextData? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("click_action") @Expose val footerClickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable {
    /**
     * Only the five declared fields take part. Nothing inherited from BaseTrackingData is
     * compared, so two footers that differ only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FooterData) return false

        if (titleData != other.titleData) return false
        if (subTitleData != other.subTitleData) return false
        if (leftIcon != other.leftIcon) return false
        if (rightIcon != other.rightIcon) return false
        if (footerClickAction != other.footerClickAction) return false

        return true
    }

    /**
     * Combines the same five fields as equals using the 31-multiplier scheme, with a null field
     * counting as 0, so a footer whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subTitleData?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (footerClickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FooterData(titleData=$titleData, subTitleData=$subTitleData, leftIcon=$leftIcon, rightIcon=$rightIcon, footerClickAction=$footerClickAction)"
    }
}
