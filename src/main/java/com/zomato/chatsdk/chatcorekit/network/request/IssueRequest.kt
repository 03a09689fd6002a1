/*
 * The "issue" object of IssueRequestBody, carrying only the issue's subtype to the chat server.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IssueRequest(
    @Expose @SerializedName("subtype") val subtype: String? = null
) : Serializable
