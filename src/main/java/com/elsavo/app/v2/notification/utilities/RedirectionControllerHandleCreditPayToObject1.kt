/*
 * Singleton Gson TypeToken capturing CreditPaymentDetailsResponse so JSON can be parsed into that
 * bean.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse

object RedirectionControllerHandleCreditPayToObject1 : TypeToken<CreditPaymentDetailsResponse>()
