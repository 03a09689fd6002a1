package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that opens one of the app's addresses, with the payload that address carries. */
class DeeplinkActionData(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("payload") @Expose val payload: String? = null
) : Serializable
