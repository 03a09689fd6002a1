package com.zomato.chatsdk.chatuikit.data

/** A message bubble that holds an image. */
interface ChatImageMessage : ChatDataItem
