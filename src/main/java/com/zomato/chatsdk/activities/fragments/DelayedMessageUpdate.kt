/*
 * Waits delay milliseconds, then passes the message to the fragment's forwardSessionUpdate;
 * cancelling the coroutine during the wait skips the update.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.MessageData
import kotlinx.coroutines.delay

internal suspend fun delayedMessageUpdate(
        delay: Long,
        fragment: ChatMainWindowFragment,
        message: MessageData
    ) {
        delay(delay)
        fragment.forwardSessionUpdate(message)
    }
