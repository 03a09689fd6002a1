package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What the new-ticket screen's submit dialog says while the ticket is sent and when it fails. */
class TicketConfig(
    @SerializedName("loading_title") val loadingTitle: TextData? = null,
    @SerializedName("error_title") val errorTitle: TextData? = null,
    @SerializedName("error_image") val errorImage: ImageData? = null,
    @SerializedName("retry_button") val retryButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    @SerializedName("cancel_button") val cancelButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null
) : Serializable
