/*
 * Gson type token that captures MqttCrystalData for generic deserialization calls.
 */
package com.elsavo.app.v2.crystal

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.MqttCrystalData

class StartPollingFallbackMqttCrystalType : TypeToken<MqttCrystalData>()
