/*
 * Captures Boolean in a Gson TypeToken, exposing its Type for typed parsing.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken

object RedirectionControllerHandleVerifyLocationRedirectionGetValue7 : TypeToken<Boolean>()
