package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The attachment config's options for pdf uploads: whether they are on.
 */
class PdfOptions(
    @SerializedName("enabled") @Expose val enabled: Boolean? = null
) : Serializable
