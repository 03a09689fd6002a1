/*
 * Reply model extending ChatCoreResponse with nullable success, internalMessageId and timestamp;
 * unlike the snake_case keys elsewhere here, internalMessageId is camelCase in the JSON.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DynamicNodeTapResponse(
    @Expose @SerializedName("success") val success: Boolean? = null,
    @Expose @SerializedName("internalMessageId") val internalMessageId: String? = null,
    @Expose @SerializedName("timestamp") val timestamp: Long? = null
) : ChatCoreResponse(), Serializable
