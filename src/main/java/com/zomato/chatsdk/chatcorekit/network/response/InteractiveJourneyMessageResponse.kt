/*
 * Wraps the dynamic_node JSON object as a DynamicNodeContent; the property is null if that key is
 * absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InteractiveJourneyMessageResponse(
    @Expose @SerializedName("dynamic_node") val dynamicNodeContent: DynamicNodeContent? = null
) : Serializable
