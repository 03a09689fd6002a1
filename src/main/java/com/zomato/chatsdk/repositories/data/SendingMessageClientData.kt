/*
 * Holds an optional client id and owner name for a message being sent, serializable through Gson
 * and Java serialization.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendingMessageClientData(
    @SerializedName("client_id")
    @Expose val clientId: Int? = null,
    @SerializedName("owner_name")
    @Expose val ownerName: String? = null,
): Serializable
