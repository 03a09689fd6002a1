package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Asks the chat server for the user's issue of a type, and its session; createMode "create" opens
 * one when there is none.
 */
data class IssueRequestBody(
    @Expose @SerializedName("issueType") val issueType: String? = null,
    @Expose @SerializedName("issue") val issue: IssueRequest? = null,
    @Expose @SerializedName("createMode") val createMode: IssueCreateMode? = null
) : Serializable
