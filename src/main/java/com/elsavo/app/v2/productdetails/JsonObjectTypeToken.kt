/*
 * Gson type token for parsing values as a JsonObject.
 */
package com.elsavo.app.v2.productdetails

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonObjectTypeToken : TypeToken<JsonObject>()
