package com.zomato.chatsdk.chatuikit.data

/** A bubble that offers the user an action. */
interface ActionBubble : ChatDataItem
