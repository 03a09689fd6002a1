/*
 * Gson type token that reads a response body as a raw JsonObject.
 */
package com.elsavo.app.profile

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class SaveProfileInfoType : TypeToken<JsonObject>() {}
