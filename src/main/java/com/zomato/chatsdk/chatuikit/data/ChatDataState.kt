package com.zomato.chatsdk.chatuikit.data

/** A bubble that shows a state of the conversation. */
interface ChatDataState : ChatDataItem
