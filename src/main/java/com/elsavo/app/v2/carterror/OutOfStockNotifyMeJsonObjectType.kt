/*
 * Supplies a Gson type token so JSON can be parsed as a JsonObject.
 */
package com.elsavo.app.v2.carterror

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class OutOfStockNotifyMeJsonObjectType : TypeToken<JsonObject>()
