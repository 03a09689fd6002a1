/*
 * Holds what is needed to open a KYC flow as parsed by Gson: context, url, kyc type, post body and
 * query params as raw strings, plus success and failure actions. Every field is nullable and
 * defaults to null.
 */
package com.zomato.android.zcommons.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class OpenKycFlowActionData (
    @Expose
    @SerializedName("context")
    val context: String? = null,

    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("kyc_type")
    val kycVerificationType: String? = null,

    @Expose
    @SerializedName("post_body")
    val postBodyParams: String? = null,

    @Expose
    @SerializedName("query_params")
    val queryParams: String? = null,

    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null,

    @Expose
    @SerializedName("failure_action")
    val failureAction: ActionItemData? = null
): Serializable
