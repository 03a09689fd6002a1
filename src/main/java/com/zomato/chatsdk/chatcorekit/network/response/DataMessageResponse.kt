/*
 * A response holding only builder data, parsed from the builder_data key, which is null if
 * missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataMessageResponse(
    @SerializedName("builder_data")
    @Expose val builderData: BuilderData? = null
) : Serializable
