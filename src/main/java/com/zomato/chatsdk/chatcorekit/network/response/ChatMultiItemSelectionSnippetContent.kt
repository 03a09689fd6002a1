package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The chat's multi-item selection snippet, as its snippet parser reads it; no built screen reads
 * its fields yet (its snippet and the item selection screens wait).
 */
class ChatMultiItemSelectionSnippetContent : Serializable
