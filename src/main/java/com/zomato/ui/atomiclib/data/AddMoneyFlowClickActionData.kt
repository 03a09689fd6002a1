/*
 * Holds the follow-up actions for the success and failure outcomes of an add-money click, plus a
 * raw post body string, all read from snake_case JSON keys through Gson annotations.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class AddMoneyFlowClickActionData(
    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null,
    @Expose
    @SerializedName("failure_action")
    val failureAction: ActionItemData? = null,
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null
) : Serializable
