package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.BannerData
import com.zomato.chatsdk.chatuikit.data.BannerData2
import com.zomato.chatsdk.chatuikit.data.ChatHeaderData

/** The server's header as a chat screen's header shows it. */
object ChatHeaderMapper {
    fun mapChatHeader(data: BannerData): ChatHeaderData = ChatHeaderData(title = data.title, subtitle = data.subtitle)

    /** A listing's header snippet: its title and subtitle. */
    fun mapHeader(data: BannerData2): ChatHeaderData = ChatHeaderData(title = data.title, subtitle = data.subtitle)
}
