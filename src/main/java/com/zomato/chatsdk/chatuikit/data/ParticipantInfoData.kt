package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A participant's row: who they are, and when they were last seen (or read the message). */
data class ParticipantInfoData(
    val chatMessageData: ChatMessageData,
    val lastSeenText: TextData? = null,
    val date: TextData? = null,
    val time: TextData? = null
) : RecyclerItemData
