package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * A Zia option: its ids, its content parsed for its type, and its snippet config.
 */
data class ZiaOptionResponse(
    val type: String? = null,
    val id: Long? = null,
    val valueId: String? = null,
    val data: Any? = null,
    val snippetConfig: SnippetConfig? = null
) : Serializable
