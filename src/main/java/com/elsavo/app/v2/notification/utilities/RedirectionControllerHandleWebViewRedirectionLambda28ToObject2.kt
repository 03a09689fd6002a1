/*
 * Captures JsonObject in a Gson TypeToken, giving a Type for parsing JSON trees.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

object RedirectionControllerHandleWebViewRedirectionLambda28ToObject2 : TypeToken<JsonObject>()
