/*
 * Captures nullable JsonObject as a runtime type for Gson parsing.
 */
package com.elsavo.app.v2.carterror

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class SetDataJsonObjectType : TypeToken<JsonObject?>()
