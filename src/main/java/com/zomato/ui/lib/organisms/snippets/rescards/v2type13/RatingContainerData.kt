/*
 * Holds the card's rating block: border, separator colour, the rating itself, a right button,
 * subtitle, alignment and a click action, all nullable and parsed by Gson. It extends
 * BaseTrackingData, but equals, hashCode and toString use only the seven fields declared here and
 * never call the super versions. Any tracking state in the parent therefore does not affect
 * equality.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Gson fills ratingData from "rating" or from "rating_snippet". If a payload carries both keys,
 * the one appearing later in the JSON wins, and serializing writes "rating".
 */
class RatingContainerData(
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("separator_color") @Expose val separatorColor: ColorData? = null,
    @SerializedName(value = "rating", alternate = ["rating_snippet"]) @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("alignment") @Expose val alignment: TextData.Alignment? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseTrackingData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingContainerData) return false

        if (border != other.border) return false
        if (separatorColor != other.separatorColor) return false
        if (ratingData != other.ratingData) return false
        if (rightButton != other.rightButton) return false
        if (subtitle != other.subtitle) return false
        if (alignment != other.alignment) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    override fun hashCode(): Int {
        // Each absent field adds 0 before the next multiply by 31, so two instances with every
        // field null both hash to 0 and compare equal.
        var result = border?.hashCode() ?: 0
        result = 31 * result + (separatorColor?.hashCode() ?: 0)
        result = 31 * result + (ratingData?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RatingContainerData(border=$border, separatorColor=$separatorColor," +
                " ratingData=$ratingData, rightButton=$rightButton, subtitle=$subtitle," +
                " alignment=$alignment, clickAction=$clickAction)"
    }
}
