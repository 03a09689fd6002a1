/*
 * Singleton Gson TypeToken that captures Int as a reflective Type for parsing.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken

object RedirectionControllerHandleVerifyLocationRedirectionGetValue5 : TypeToken<Int>()
