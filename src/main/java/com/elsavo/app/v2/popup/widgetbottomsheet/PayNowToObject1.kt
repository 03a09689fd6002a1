package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Captures Gson's own JsonObject tree type as the target, ignoring the Kotlin nullable marker.
 */
private class PayNowToObject1: TypeToken<JsonObject?>()
