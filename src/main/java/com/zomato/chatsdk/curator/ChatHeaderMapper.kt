package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.BannerData
import com.zomato.chatsdk.chatuikit.data.ChatHeaderData

/** The server's header as a chat screen's header shows it. */
object ChatHeaderMapper {
    fun mapChatHeader(data: BannerData): ChatHeaderData = ChatHeaderData(title = data.title, subtitle = data.subtitle)
}
