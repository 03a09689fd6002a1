package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The form the user fills in to raise a support ticket.
 */
class ClickData(
    @SerializedName("screen") val screen: ScreenData? = null
) : Serializable
