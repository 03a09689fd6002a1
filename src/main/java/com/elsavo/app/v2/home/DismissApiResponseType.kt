/*
 * Captures JsonObject so Gson returns the raw JSON tree without mapping fields.
 */
package com.elsavo.app.v2.home

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class DismissApiResponseType : TypeToken<JsonObject>()
