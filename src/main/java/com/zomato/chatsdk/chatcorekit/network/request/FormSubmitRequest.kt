package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A chat form's answers, each by its input's id, with the form's postback params.
 */
class FormSubmitRequest(
    @SerializedName("postback_params") val postbackParams: String? = null,
    @SerializedName("answers") val answers: Map<String, Any?>? = null
) : Serializable
