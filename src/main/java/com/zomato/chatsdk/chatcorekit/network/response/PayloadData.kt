/*
 * Holds one optional token string, parsed by Gson from the token key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayloadData (@SerializedName("token") @Expose val token: String? = null) : Serializable
