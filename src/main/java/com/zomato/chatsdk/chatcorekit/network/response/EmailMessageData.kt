/*
 * Maps an email message: the JSON key files fills items and content fills htmlString, while
 * contentType keeps its name; all three stay null when absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmailMessageData(
    @Expose @SerializedName("files") val items: List<ChatMediaData>? = null,
    @Expose @SerializedName("content") val htmlString: String? = null,
    @Expose @SerializedName("contentType") val contentType: String? = null
) : Serializable {

    /**
     * Empty companion that lets extension functions be declared on EmailMessageData.Companion.
     */
    companion object
}
