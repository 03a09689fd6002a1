/*
 * Singleton Gson TypeToken capturing DatePickerPopupData so JSON can be parsed into that bean.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.DatePickerPopupData

object RedirectionControllerHandleDatePickerRedirectionToObject1 : TypeToken<DatePickerPopupData>()
