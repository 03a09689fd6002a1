package com.elsavo.network

import app.networking.AppLogger

/** The app's debug log for network and MQTT events; it writes through AppLogger. */
object ErrorLogger {
    fun isLoggingEnabled(): Boolean = AppLogger.isEnabled

    fun log(tag: String, msg: String) = AppLogger.log(tag, msg)

    fun logException(t: Throwable) = AppLogger.logException(t)
}
