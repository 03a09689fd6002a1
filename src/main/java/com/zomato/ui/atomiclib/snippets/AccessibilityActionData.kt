/*
 * Holds one custom accessibility action, a label for TalkBack plus the click action it runs, read
 * from JSON through Gson and passed around as Serializable. equals and hashCode compare both
 * fields by value, so instances built from the same JSON are equal.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class AccessibilityActionData(
        /**
         * Label which needs to read out in TalkBack
         */
        @Expose
        @SerializedName("label_text")
        private val labelText: String? = null,

        /**
         * Action item data for the respective action [ActionItemData]
         */
        @Expose
        @SerializedName("click_action")
        private val clickAction: ActionItemData? = null
) : Serializable {

    override fun toString(): String {
        return "AccessibilityActionData(label=$labelText, actionItemData=$clickAction)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccessibilityActionData) return false

        if (labelText != other.labelText)
            return false
        if (clickAction != other.clickAction)
            return false

        return true
    }

    /**
     * A null field counts as 0, and the 31 multiplier makes the result depend on field order, as
     * equals does.
     */
    override fun hashCode(): Int {
        var result = labelText?.hashCode() ?: 0
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }
}
