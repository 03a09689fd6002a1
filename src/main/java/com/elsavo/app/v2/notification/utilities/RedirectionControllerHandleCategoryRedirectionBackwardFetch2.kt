/*
 * Captures Int in a Gson TypeToken, exposing its Type for parsing.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken

object RedirectionControllerHandleCategoryRedirectionBackwardFetch2 : TypeToken<Int>()
