package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's issue and its chat session, as the chat server returns them.
 */
data class IssueResponse(
    @Expose @SerializedName("issue") val issue: Issue? = null,
    @Expose @SerializedName("session") val session: SessionData? = null
) : Serializable {

    data class Issue(
        @Expose @SerializedName("conversationId") val conversationId: String? = null,
        @Expose @SerializedName("shouldShowBlockerPopup") val shouldShowBlockerPopup: Boolean? = null
    ) : Serializable
}
