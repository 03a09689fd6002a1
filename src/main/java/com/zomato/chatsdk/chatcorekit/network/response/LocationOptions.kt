package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.repositories.data.ChatUser
import java.io.Serializable

/**
 * The attachment config's options for location sharing: whether they are on, and what the
 * share-location page shows (its title, hint and send button).
 */
class LocationOptions(
    @SerializedName("enabled") @Expose val enabled: Boolean? = null,
    @SerializedName("page") @Expose val page: ChatUser? = null
) : Serializable
