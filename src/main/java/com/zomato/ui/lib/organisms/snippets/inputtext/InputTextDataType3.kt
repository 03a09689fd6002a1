/*
 * Holds the JSON payload for an input text snippet, with Gson filling the prefix, click_action,
 * subtitle2 and suffix keys on top of what InputTextData carries. ZInputTextDataType3.create later
 * turns it into view data. Equality, hashing and the string form are hand-written and cover only
 * the four fields declared here.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData

class InputTextDataType3(
    @SerializedName("prefix")
    @Expose
    val prefixData: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("suffix")
    @Expose
    val suffixData: TextData? = null,
) : InputTextData(), ClickActionProvider {
    /**
     * Equal when all four declared fields match by their own equals, with null matching null;
     * fields inherited from InputTextData are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is InputTextDataType3) {
            return false
        }

        other as InputTextDataType3

        if (prefixData != other.prefixData) {
            return false
        }

        if (clickAction != other.clickAction) {
            return false
        }

        if (subtitle2Data != other.subtitle2Data) {
            return false
        }

        if (suffixData != other.suffixData) {
            return false
        }

        return true
    }

    /**
     * Folds the same four fields as equals, null counting as 0 and each step multiplying by 31;
     * with only prefixData set and hashing to 1, the result is 1·31·31·31 = 29791.
     */
    override fun hashCode(): Int {
        var result = prefixData?.hashCode() ?: 0
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (suffixData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputTextDataType3(" +
                "prefixTextData=$prefixData, " +
                "clickAction=$clickAction, " +
                "subtitle2Data=$subtitle2Data, " +
                "suffixTextData=$suffixData" +
                ")"
    }
}
