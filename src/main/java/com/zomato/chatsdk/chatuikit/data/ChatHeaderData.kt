package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

/** A chat screen's header: its title and subtitle. */
class ChatHeaderData(val title: TextData? = null, val subtitle: TextData? = null)
