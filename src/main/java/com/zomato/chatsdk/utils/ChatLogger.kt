/*
 * Logs debug messages under one fixed tag; a null message logs empty.
 */
package com.zomato.chatsdk.utils

import android.util.Log

object ChatLogger {
    fun log(message: String?) {
        Log.d("ChatSdk", message.orEmpty())
    }
}
