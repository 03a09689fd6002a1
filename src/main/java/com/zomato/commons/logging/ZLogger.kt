package com.zomato.commons.logging

import android.util.Log

/** Debug log lines of the commons kits. */
object ZLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
