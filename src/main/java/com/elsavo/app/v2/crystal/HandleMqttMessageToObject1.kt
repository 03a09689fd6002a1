/*
 * Gson type token letting Gson parse JSON into MqttCrystalData at runtime.
 */
package com.elsavo.app.v2.crystal

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.MqttCrystalData

class HandleMqttMessageToObject1 : TypeToken<MqttCrystalData?>() {}
