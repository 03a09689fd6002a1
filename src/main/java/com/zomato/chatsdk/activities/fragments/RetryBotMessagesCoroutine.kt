/*
 * Replays bot messages through the fragment's processMessageItem: the message held in isProcessed,
 * if any, goes first with no wait, then each list item follows after its own 100 ms pause.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.BaseMessage
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun retryBotMessagesCoroutine(
        isProcessed: Ref.ObjectRef<BaseMessage?>,
        botMessages: List<BaseMessage>,
        fragment: ChatMainWindowFragment
    ) {
        isProcessed.element?.let {
            fragment.processMessageItem(it)
        }
        botMessages.forEach {
            delay(100L)
            fragment.processMessageItem(it)
        }
    }
