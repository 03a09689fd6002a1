package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The attachment config's options for location sharing: whether they are on.
 */
class LocationOptions(
    @SerializedName("enabled") @Expose val enabled: Boolean? = null
) : Serializable
