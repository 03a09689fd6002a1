package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * One chat message, built by MessageBodyJsonDeserializer from the keys named here.
 */
data class MessageData(
    @Expose @SerializedName("messageId") val messageId: String? = null,
    @Expose @SerializedName("internalMessageId") val internalMessageId: String? = null,
    @Expose @SerializedName("content") val messageBody: MessageBodyResponse? = null,
    @Expose @SerializedName("contentType") val contentType: String? = null,
    @Expose @SerializedName("senderInfo") val senderInfo: SenderInfoResponse? = null,
    @Expose @SerializedName("timestamp") val timestamp: Long? = null,
    @Expose @SerializedName("reactions_data") val reactionsData: ReactionsDataResponse? = null,
    @Expose @SerializedName("events") val events: MessageEventsResponse? = null,
    @Expose @SerializedName("parentMessage") val parentMessage: MessageData? = null,
    @Expose @SerializedName("isReadByAll") val isReadByAll: Boolean? = null,
    @Expose @SerializedName("view") val view: MessageViewResponse? = null,
    @Expose @SerializedName("leftIconPopUp") val alertData: AlertData? = null,
    @Expose @SerializedName("deliveryStatus") val deliveryStatus: String? = null,
    @Expose @SerializedName("displayDelay") val displayDelay: Long? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerResponse? = null,
    @Expose @SerializedName("read_only") val readOnly: Boolean? = null,
    @Expose @SerializedName("sessionID") val sessionID: String? = null
) : Serializable
