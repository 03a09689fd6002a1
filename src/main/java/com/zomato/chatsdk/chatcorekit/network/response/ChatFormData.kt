package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Content of a chat action of type item_selection_v2, read by ChatActionJsonDeserializer: the
 * title shown over the item selection it opens, and the params its page is asked for with.
 */
class ChatFormData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("params") val params: HashMap<String, String>? = null
) : Serializable
