/*
 * Captures UniversalListPopupData in a Gson TypeToken, so its reflective Type can drive typed JSON
 * parsing.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.UniversalListPopupData

object RedirectionControllerHandleUniversalListPopupRedirectionToParse1 : TypeToken<UniversalListPopupData>()
