/*
 * Carries one optional text value from JSON, which only the class itself can read.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UnSupportedBubbleType(
    @Expose @SerializedName("text") private var text: String? = null
): Serializable
