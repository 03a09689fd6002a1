/*
 * Captures GSTConsentPopupData in a Gson TypeToken, giving its Type for typed JSON parsing.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.GSTConsentPopupData

object RedirectionControllerHandleUniversalBSRedirectionToObject1 : TypeToken<GSTConsentPopupData>()
