/*
 * Holds the Gson-mapped, Serializable description of one API call action: its url, postback
 * parameters, post body, custom data, actions for success and failure, retry count, request
 * encoding, id, type and two boolean flags. Each annotated property is bound to the snake_case
 * JSON key in its SerializedName. extraParams and defaultParams carry no Expose or SerializedName
 * annotation, so a Gson built to require Expose neither reads nor writes them. The class is open,
 * so subclasses inherit every field and the PostBodyHolder and Identifiable overrides.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PostBodyHolder
import java.io.Serializable

open class ApiCallActionData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("postback_params") var postParams: String? = null,
    @Expose @SerializedName("post_body") override var postBody: String? = null,
    @Expose @SerializedName("custom_data") var customData: String? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
    @Expose @SerializedName("failure_action") val failureAction: ActionItemData? = null,
    @Expose @SerializedName("failure_retry_count") val failureRetryCount: Int? = null,
    @Expose @SerializedName("request_encoding_type") var requestEncodingType: String? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("should_enable_all_params") val shouldEnableAllParams: Boolean? = null,
    var extraParams: HashMap<String, String>? = null,
    @Expose @SerializedName("should_cancel_previous_call") val shouldCancelPreviousCall: Boolean? = null,
    val defaultParams: Map<String, String?>? = null
) : Serializable, PostBodyHolder, Identifiable {

    /**
     * Empty companion object, which lets companion extension functions be declared on this type.
     */
    companion object {}

    /**
     * Builds a new base ApiCallActionData, even when called on a subclass, from seven overridable
     * fields plus the current id; failureRetryCount, type, shouldEnableAllParams, extraParams,
     * shouldCancelPreviousCall and defaultParams are not passed, so they come back null.
     */
    fun copy(
        url: String? = this.url,
        postParams: String? = this.postParams,
        postBody: String? = this.postBody,
        customData: String? = this.customData,
        successAction: ActionItemData? = this.successAction,
        failureAction: ActionItemData? = this.failureAction,
        requestEncodingType: String? = this.requestEncodingType
    ) = ApiCallActionData(
        url,
        postParams,
        postBody,
        customData,
        successAction,
        failureAction,
        requestEncodingType = requestEncodingType,
        id = id
    )
}
