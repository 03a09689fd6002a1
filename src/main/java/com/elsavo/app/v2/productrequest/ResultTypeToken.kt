/*
 * Gson type token that captures JsonObject as the target type.
 */
package com.elsavo.app.v2.productrequest

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class ResultTypeToken : TypeToken<JsonObject>()
