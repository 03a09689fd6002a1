package com.zomato.chatsdk.chatuikit.chatwindow

import com.zomato.chatsdk.chatuikit.data.BaseMessage

/** One message in its date section. */
class ChatSectionItem(var content: BaseMessage)
