/*
 * Gson-mapped dialog action with a type string, a deeplink, a plain text label and a nested click
 * action parsed from "click_action"; every field is nullable and defaults to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class DialogActionItem(

    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,

    @SerializedName("text")
    @Expose
    val text: String? = null,

    @SerializedName("click_action")
    @Expose
    val clickActionItemData: ActionItemData? = null,

) : Serializable {
}
