/*
 * Gson-mapped contacts-fetch action holding a mode string, the API call data, and separate actions
 * for failure and success; each field is null when its key is missing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class FetchContactsActionItemData(
    @SerializedName("mode")
    @Expose
    val mode: String? = null,

    @SerializedName("api_data")
    @Expose
    val apiData: ApiCallActionData? = null,

    @SerializedName("failure_action")
    @Expose
    val failureAction: ActionItemData? = null,

    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null
): Serializable {}
