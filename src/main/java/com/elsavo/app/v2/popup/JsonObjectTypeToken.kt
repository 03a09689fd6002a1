/*
 * Wraps JsonObject in a Gson TypeToken so resendOTP can parse response bodies into it.
 */
package com.elsavo.app.v2.popup

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal class JsonObjectTypeToken : TypeToken<JsonObject>()
