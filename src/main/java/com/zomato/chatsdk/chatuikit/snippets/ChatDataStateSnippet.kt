package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zomato.chatsdk.chatuikit.snippets.interaction.InteractionService

/** A bubble that shows a state of the conversation (ChatDataState), with the screen's interaction states. */
class ChatDataStateSnippet(
    context: Context,
    val interactionService: InteractionService? = null,
    val lifecycleOwner: LifecycleOwner? = null
) : Snippet(context)
