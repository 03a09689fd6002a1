/*
 * Singleton Gson TypeToken that captures Int as a reflective Type for JSON conversion.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken

object RedirectionControllerHandleCatalogRedirectionFetch2 : TypeToken<Int>()
