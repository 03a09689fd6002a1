/*
 * Supplies MqttConfig values that are computed again on every read. isDebug mirrors ZLogger.a,
 * authToken comes from ZCommonsInit.c().
 */
package com.zomato.android.zcommons.mqtt

import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.ZLogger
import com.zomato.mqtt.MqttConfig

class ZMqttConfig : MqttConfig {
    override val isDebug: Boolean
        get() = ZLogger.a

    /**
     * Falls back to an empty string when ZCommonsInit.c() or its authToken is null.
     */
    override val authToken: String
        get() = ZCommonsInit.c()?.authToken ?: ""

    /**
     * Example: if BasePreferencesManager.f returns "42" for app_id, the id is "aerobar-42".
     */
    override val clientId: String
        get() = "aerobar-${BasePreferencesManager.f("app_id", "")}"
}
