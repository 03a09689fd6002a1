/*
 * Holds a deeplink action's target, postback params and post body, all private strings read
 * through getters.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeeplinkActionContent(
		@SerializedName("deeplink")
		@Expose private val _deeplink: String? = null,
		@SerializedName("postback_params")
		@Expose private val postbackParams: String? = null,
    @SerializedName("post_body")
    @Expose private val postBodyParams: String? = null,
    @SerializedName("url")
    @Expose private val url: String? = null
) : Serializable {

    /**
     * Falls back to url when deeplink is null, so a payload with only url still yields a target,
     * and deeplink wins when both are set.
     */
    fun getDeeplink(): String? {
        return _deeplink ?: url
    }

    fun getPostBody(): String? {
        return postBodyParams
    }

    fun getPostbackParams(): String? {
        return postbackParams
    }
}
