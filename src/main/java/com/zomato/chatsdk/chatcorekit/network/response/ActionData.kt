package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A chat action: its type and its content, parsed by ChatActionJsonDeserializer for the type.
 */
class ActionData(
    actionType: String? = null,
    content: Any? = null
) : ActionItemData(actionType, content)
