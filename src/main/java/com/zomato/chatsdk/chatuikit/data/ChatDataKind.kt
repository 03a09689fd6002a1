package com.zomato.chatsdk.chatuikit.data

/** A bubble of one kind of the chat's data. */
interface ChatDataKind : ChatDataItem
