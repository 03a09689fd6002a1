/*
 * Singleton Gson TypeToken capturing the nested HPDueAmountPopup.HPDueAmountPopupInfo type so JSON
 * can be parsed into it.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.popup.HPDueAmountPopup

object RedirectionControllerHandleDisplayMessagePopupToObject1 : TypeToken<HPDueAmountPopup.HPDueAmountPopupInfo>()
