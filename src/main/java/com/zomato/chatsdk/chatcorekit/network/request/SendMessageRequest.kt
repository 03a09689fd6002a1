package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A message the user sends: its text (a location's address for a location), the app's own id for
 * it, and the message it answers. A location also carries its type and coordinates.
 */
data class SendMessageRequest(
    @Expose @SerializedName("conversationId") val conversationId: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("internalMessageId") val internalMessageId: String? = null,
    @Expose @SerializedName("reference") val reference: ReferenceData? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("sequence") val sequence: Int? = null,
    @Expose @SerializedName("clientType") val clientType: String? = null
) : Serializable
