/*
 * Pairs a field id with the action that confirms that field, mapped by Gson from the id and
 * confirm_action keys, both nullable.
 */
package com.zomato.android.zcommons.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class FieldActionData (
    @Expose
    @SerializedName("id")
    val fieldID: String? = null,

    @Expose
    @SerializedName("confirm_action")
    val confirmAction: ActionItemData? = null
): Serializable
