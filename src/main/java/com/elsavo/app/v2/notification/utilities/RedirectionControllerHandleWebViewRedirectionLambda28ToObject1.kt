/*
 * Singleton Gson TypeToken for JsonObject, giving a Type to parse raw JSON trees.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

object RedirectionControllerHandleWebViewRedirectionLambda28ToObject1 : TypeToken<JsonObject>()
