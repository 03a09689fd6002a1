/*
 * Open, serializable Gson response body holding optional session info plus lists of messages and
 * actions; without an equals override, instances compare by identity.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ChatCoreResponse(
    @SerializedName("sessionInfo") @Expose val sessionInfo: SessionData? = null,
    @SerializedName("messages") @Expose val messages: List<MessageData>? = null,
    @SerializedName("actions") @Expose val actions: List<ActionData>? = null
) : Serializable
