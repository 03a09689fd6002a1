/*
 * Carries a payload token with client, user and tenant ids; for example
 * {"payloadToken":{"token":"abc"},"clientID":3} yields payloadData.token "abc", clientId 3 and
 * null user and tenant ids.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayloadTokenData (@SerializedName("payloadToken") @Expose val payloadData: PayloadData? = null,
                             @SerializedName("clientID") @Expose val clientId: Int? = null,
                             @SerializedName("userID") @Expose val userId: String? = null,
                             @SerializedName("tenantID") @Expose val tenantId: String? = null) : Serializable
