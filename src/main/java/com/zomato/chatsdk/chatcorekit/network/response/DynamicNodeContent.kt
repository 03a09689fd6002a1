/*
 * Maps a dynamic_node JSON object to a header snippet, a list of item snippets and journey,
 * journey-variable and page ids; items can be null as well as empty, so callers must handle both.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DynamicNodeContent(
    @Expose @SerializedName("header") val header: ChatSnippetResponseData? = null,
    @Expose @SerializedName("items") val items: List<ChatSnippetResponseData>? = null,
    @Expose @SerializedName("journey_id") val journeyId: String? = null,
    @Expose @SerializedName("journey_variable_id") val journeyVariableId: String? = null,
    @Expose @SerializedName("page_id") val pageId: String? = null
) : Serializable
