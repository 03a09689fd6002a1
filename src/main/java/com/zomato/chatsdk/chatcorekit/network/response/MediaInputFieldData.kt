package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The parsed form of a "media" input field's content: the files picked for it (their URIs) and
 * how many it takes at most (-1: no limit).
 */
class MediaInputFieldData(
    val files: MutableList<String> = mutableListOf(),
    val maxCount: Int = -1
) : SelectableInput, Serializable {
    override fun isLocked(): Boolean = false
    override fun isEmpty(): Boolean = files.isEmpty()
}
