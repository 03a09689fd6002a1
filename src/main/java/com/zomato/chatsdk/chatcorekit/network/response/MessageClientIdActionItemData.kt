/*
 * Holds one action item parsed by Gson from JSON, tying an integer client id to a title, a snippet
 * id and a chat bubble title; any missing key leaves its property null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class MessageClientIdActionItemData(@SerializedName("client_id") @Expose val clientId: Int? = null, @SerializedName("title") @Expose val title: TextData? = null, @SerializedName("snippet_id") @Expose val snippetId: String? = null, @SerializedName("chat_bubble_title") @Expose val chatBubbleTitle: TextData? = null) : Serializable
