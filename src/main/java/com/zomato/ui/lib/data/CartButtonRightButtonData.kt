/*
 * Gson-mapped data for the right-hand button of the cart button, with equality, hashing and a
 * string form over all five of its fields.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * The property names do not follow the JSON keys: title fills leftTitle, subtitle or subtitle1
 * fills leftSubtitle, and subtitle2 fills rightTitle. The alternate key only affects reading, so
 * Gson writes leftSubtitle back under subtitle.
 */
class CartButtonRightButtonData(
    @Expose
    @SerializedName("title")
    val leftTitle: TextData? = null,
    @Expose
    @SerializedName(value = "subtitle", alternate = ["subtitle1"])
    val leftSubtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val rightTitle: TextData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("is_disabled")
    val isDisabled: Boolean? = null
) : BaseTrackingData(), Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartButtonRightButtonData) return false

        if (leftTitle != other.leftTitle) return false
        if (leftSubtitle != other.leftSubtitle) return false
        if (rightTitle != other.rightTitle) return false
        if (clickAction != other.clickAction) return false
        // isDisabled is a nullable Boolean, so null, false and true are three distinct states here
        // and in hashCode.
        if (isDisabled != other.isDisabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = leftTitle?.hashCode() ?: 0
        result = 31 * result + (leftSubtitle?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (isDisabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CartButtonRightButtonData(leftTitle=$leftTitle, leftSubtitle=$leftSubtitle, rightTitle=$rightTitle, clickAction=$clickAction," +
            " isDisabled=$isDisabled)"
    }
}
