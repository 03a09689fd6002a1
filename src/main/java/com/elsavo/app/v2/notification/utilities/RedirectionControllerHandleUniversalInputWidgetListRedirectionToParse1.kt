/*
 * Singleton Gson TypeToken capturing UniversalListPopupData, whose Type lets Gson parse JSON into
 * that bean.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.UniversalListPopupData

object RedirectionControllerHandleUniversalInputWidgetListRedirectionToParse1 : TypeToken<UniversalListPopupData>()
