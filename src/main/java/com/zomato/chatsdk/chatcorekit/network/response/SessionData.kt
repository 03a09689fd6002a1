package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Data of an MQTT envelope of type "session", read by MqttMessageJsonDeserializer, and the session
 * that a feedback submission hands back: its next action, when the flow goes on.
 */
class SessionData(
    @Expose @SerializedName("next_action") val nextAction: ActionItemData? = null
) : Serializable
