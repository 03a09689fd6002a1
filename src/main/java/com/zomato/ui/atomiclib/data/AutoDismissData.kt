/*
 * Describes a self-dismissal: a dismiss type string, an optional click action, and a delay read
 * from the JSON key "time" into timeInSeconds. Equality, hashing and toString cover all three
 * fields.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class AutoDismissData(
    @Expose
    @SerializedName("dismiss_action_type")
    val dismissActionType: String? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("time")
    val timeInSeconds: Int? = null
) : Serializable {

    /**
     * Compares the three fields pairwise, so two instances with every field null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoDismissData) return false
        if (dismissActionType != other.dismissActionType) return false
        if (clickAction != other.clickAction) return false
        if (timeInSeconds != other.timeInSeconds) return false
        return true
    }

    /**
     * Uses the same fields as equals, with null counted as 0. For example, an all-null instance
     * gives 0, then 31*0+0 = 0, then 0 again.
     */
    override fun hashCode(): Int {
        var result = dismissActionType?.hashCode() ?: 0
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (timeInSeconds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AutoDismissData(dismissActionType=$dismissActionType, clickAction=$clickAction, timeInSeconds=$timeInSeconds)"
    }

    companion object
}
