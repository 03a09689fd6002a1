/*
 * Describes a confirm-and-submit step as parsed by Gson: a nullable list of per-field confirm
 * actions plus a nullable success action.
 */
package com.zomato.android.zcommons.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ConfirmAndSubmitActionData (
    @Expose
    @SerializedName("fields")
    val fields: ArrayList<FieldActionData>? = null,

    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null
): Serializable
