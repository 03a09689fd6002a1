package com.zomato.chatsdk.chatuikit.data

/** An item of the chat window's list that holds a message of the conversation. */
interface ChatItem2
