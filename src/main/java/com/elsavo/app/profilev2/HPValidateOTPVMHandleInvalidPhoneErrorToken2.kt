/*
 * Gson TypeToken subclass that captures CreditPaymentStatusPopup as a runtime Type.
 */
package com.elsavo.app.profilev2

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup

class HPValidateOTPVMHandleInvalidPhoneErrorToken2 : TypeToken<CreditPaymentStatusPopup>()
