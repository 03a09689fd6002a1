/*
 * Singleton Gson TypeToken capturing CreditPaymentStatusPopup so JSON can be parsed into that bean
 * type.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup

object RedirectionControllerHandleInformationPopupRedirectionToObject1 : TypeToken<CreditPaymentStatusPopup>()
