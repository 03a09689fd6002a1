/*
 * Pairs a reply box type string with its content, parsed from the type and content keys, and both
 * are null when their key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomReplyBoxData(
		@SerializedName("type")
		@Expose
		val type: String? = null,
    @SerializedName("content")
    @Expose
		val customReplyBoxContent: CustomReplyBoxContent? = null
) : Serializable
