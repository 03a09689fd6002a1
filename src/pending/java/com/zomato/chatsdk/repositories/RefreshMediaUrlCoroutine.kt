/*
 * Fetches a fresh media URL for the given message id and URL, returning the raw, unchecked
 * response.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ChatFormField
import retrofit2.Response

internal suspend fun ChatSDKMainActivityRepo.refreshMediaUrlCoroutine(
    messageId: String,
    url: String,
): Response<ChatFormField> =
    chatCoreService.getMediaUrl2(messageId = messageId, url = url)
