package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A snippet of the chat: the snippet envelope with the chat's spacing, bubble config and form.
 * text keeps the raw "form_data" JSON.
 */
class ChatSnippetResponseData : SnippetResponseData() {
    var spacingConfig: SpacingConfigData? = null
    var bubbleConfig: BubbleConfigData? = null
    var formData: ChatSnippetResponseData? = null
    var text: String? = null
}
