/*
 * Suspending wrapper that returns the flag-and-number pair from ChatHelpers.checkAccessToken
 * unchanged.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.ChatHelpers

suspend fun fetchAccessToken(): Pair<Boolean, Int> {
    return ChatHelpers.checkAccessToken()
}
