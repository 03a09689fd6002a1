package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** The agent card: who is calling, an optional animation, its two actions and the unread badge. */
data class AgentDetailsData(
    val title: TextData? = null,
    val description: TextData? = null,
    val image: ImageData? = null,
    val animationUrl: String? = null,
    val leftButton: ButtonData? = null,
    val rightButton: ButtonData? = null,
    val messageCount: MessageCountData? = null
)
