package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Who has read a message.
 */
class ReadReceiptsResponse(
    @Expose @SerializedName("success") val success: Boolean? = null,
    @Expose @SerializedName("data") val data: ReadReceiptsData? = null
) : Serializable

/** The readers of the message. */
class ReadReceiptsData(
    @Expose @SerializedName("readReceipts") val readReceipts: List<ReadReceiptResponse>? = null
) : Serializable

/** One reader: who, on which side, their name and picture, and when they read the message. */
class ReadReceiptResponse(
    @Expose @SerializedName("senderId") val senderId: String? = null,
    @Expose @SerializedName("type") val type: Int? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("imageUrl") val imageUrl: String? = null,
    @Expose @SerializedName("timestamp") val timestamp: Long? = null
) : Serializable
