package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * What a submitted chat form hands back: the session it updates and the actions to run next.
 */
class FormSubmitResponse(
    @SerializedName("session_data") val sessionData: SessionData? = null,
    @SerializedName("actions") val actions: List<ActionItemData>? = null
) : Serializable
