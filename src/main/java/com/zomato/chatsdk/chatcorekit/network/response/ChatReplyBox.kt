package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The chat window's reply box as the conversation sets it: the app config's settings that it
 * overrides (the key is chosen here, as no caller names it).
 */
class ChatReplyBox(
    @SerializedName("overriden_configs") @Expose val overridenConfigs: OverridenConfigs? = null
) : Serializable
