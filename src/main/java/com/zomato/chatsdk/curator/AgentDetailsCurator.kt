package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.AgentDetailsData
import com.zomato.chatsdk.chatcorekit.network.response.UnreadMessageData
import com.zomato.chatsdk.chatuikit.molecules.data.MessageCountData
import com.zomato.chatsdk.chatuikit.molecules.data.AgentDetailsData as AgentDetailsViewData

/** The call-back session's agent card as AgentDetailsView shows it: chat on the left, call on the right. */
object AgentDetailsCurator {

    fun curateAgentDetails(data: AgentDetailsData): AgentDetailsViewData = AgentDetailsViewData(
        title = data.title,
        description = data.subtitle,
        image = data.image,
        animationUrl = data.animationUrl,
        leftButton = data.chatButton,
        rightButton = data.callButton,
        messageCount = data.unreadCount?.takeIf { it > 0 }?.let { curateUnreadMessageData(data.unreadData).copy(value = it) }
    )

    /** The badge's colours; its count is set where the count is known. */
    fun curateUnreadMessageData(data: UnreadMessageData?): MessageCountData =
        MessageCountData(textColor = data?.textColor, bgColor = data?.bgColor)
}
