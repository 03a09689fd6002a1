package com.zomato.chatsdk.repositories

import kotlinx.coroutines.CoroutineScope

/** A repository whose work runs in its owner's scope, and ends with it. */
interface ChatRepository2 {
    fun attach(scope: CoroutineScope)
    fun cancel()
}
