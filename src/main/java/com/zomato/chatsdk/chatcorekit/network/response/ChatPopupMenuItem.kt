package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An item of the chat's menu: its title and the action it runs. */
data class ChatPopupMenuItem(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("action") val action: ActionItemData? = null
) : Serializable
