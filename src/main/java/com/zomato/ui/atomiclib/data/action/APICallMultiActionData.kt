/*
 * Describes an API call for a multi-action flow: endpoint, body, request type, postback params and
 * a v2 opt-out flag. When reading, Gson takes body from "body" or "post_body" and requestType from
 * "request_type" or "type".
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class APICallMultiActionData (
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName(value = "body", alternate = ["post_body"])
    @Expose
    var body: String? = null,
    @SerializedName(value = "request_type", alternate = ["type"])
    @Expose
    val requestType: String? = null,
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null,
    @SerializedName("should_not_use_v2")
    @Expose
    val shouldNotUseV2: Boolean? = null
) : Serializable {
    /**
     * Names the type the reply is parsed into; it defaults to APICallMultiActionResponse.
     */
    var responseClass: Class<APICallMultiActionResponse> = APICallMultiActionResponse::class.java
}
