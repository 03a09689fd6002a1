/*
 * Pairs the theming configs for incoming and outgoing messages within one theme variant; either
 * side stays null when its JSON key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThemeVariantData(
    @Expose @SerializedName("incomingMessage") val incomingMessage: MessageLevelThemingConfigs? = null,
    @Expose @SerializedName("outgoingMessage") val outgoingMessage: MessageLevelThemingConfigs? = null
) : Serializable
