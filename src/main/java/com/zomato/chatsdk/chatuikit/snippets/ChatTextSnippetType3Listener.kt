package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.snippets.data.ChatTextSnippetType3Data

interface ChatTextSnippetType3Listener {
    fun onChatTextSnippetType3Clicked(data: ChatTextSnippetType3Data?)
}
