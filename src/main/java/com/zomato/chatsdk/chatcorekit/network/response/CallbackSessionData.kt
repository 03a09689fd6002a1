package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A call-back session as the call-back screen shows it; also the data of an MQTT envelope of type
 * "callbackSession", read by MqttMessageJsonDeserializer. A status of "active" is a call going on.
 */
class CallbackSessionData(
    @SerializedName("status") val status: String? = null,
    @SerializedName("chat_header") val chatHeader: BannerData? = null,
    @SerializedName("top_info_banner") val topInfoBanner: BannerData3? = null,
    @SerializedName("timer") val timer: TimerData? = null,
    @SerializedName("agent_details") val agentDetails: AgentDetailsData? = null,
    @SerializedName("status_message") val statusMessage: TextData? = null,
    @SerializedName("timer_end_text") val timerEndText: TextData? = null,
    @SerializedName("restart_section") val restartSection: CallbackHeader? = null,
    @SerializedName("footer") val footer: FooterResponse? = null,
    @SerializedName("top_image") val topImage: ImageData? = null,
    @SerializedName("cancel_alert") val cancelAlert: AlertData? = null,
    @SerializedName("restart_alert") val restartAlert: AlertData? = null
) : Serializable
