/*
 * Gson type token for JsonObject, so JSON parses into an untyped object tree.
 */
package com.elsavo.app.v2.crystal

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class HandleOrderRatingClickToObject1 : TypeToken<JsonObject?>() {}
