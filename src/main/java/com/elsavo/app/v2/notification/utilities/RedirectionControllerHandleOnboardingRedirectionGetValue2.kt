/*
 * Singleton Gson TypeToken that captures String, exposing its Type for typed parsing.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken

object RedirectionControllerHandleOnboardingRedirectionGetValue2 : TypeToken<String>()
