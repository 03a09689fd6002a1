package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The attachment config's options for audio uploads: whether they are on.
 */
class AudioOptions(
    @SerializedName("enabled") @Expose val enabled: Boolean? = null
) : Serializable
