/*
 * Keeps JsonObject as a Gson runtime Type, so Gson can parse into an untyped JSON tree.
 */
package com.elsavo.app.v2.productdetails

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class IngredientListCtaToObject1 : TypeToken<JsonObject>()
