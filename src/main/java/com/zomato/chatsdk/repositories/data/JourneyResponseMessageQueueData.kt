/*
 * Describes one queued journey response, serializable through Gson and Java serialization:
 * optional form data, an API call action, string payload arguments, a ttl and a resend-icon flag,
 * linked to a parent message through the MessageQueueItem contract. Only shouldShowResendIcon is
 * mutable, and every field defaults to null.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class JourneyResponseMessageQueueData(
    @Expose
    @SerializedName("form_data") val formData: ChatSnippetResponseData? = null,
    @Expose
    @SerializedName("associatedParentMessageId") override val associatedParentMessageId: String? = null,
    @Expose
    @SerializedName("api_call_action_data") val apiCallActionData: ApiCallActionData? = null,
    @Expose
    @SerializedName("payload") val payloadArgs: HashMap<String, String>? = null,
    @Expose
    @SerializedName("ttl") val ttl: Long? = null,
    @Expose
    @SerializedName("should_show_resend_icon") var shouldShowResendIcon: Boolean? = null
) : MessageQueueItem, Serializable
