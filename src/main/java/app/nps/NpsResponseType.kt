/*
 * Gives Gson the JsonObject type used to parse feedback post responses.
 */
package app.nps

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class NpsResponseType : TypeToken<JsonObject?>()
