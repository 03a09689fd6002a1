/*
 * Gson TypeToken subclass that captures ZplOTPPOJO as a runtime Type.
 */
package com.elsavo.app.profilev2

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ZplOTPPOJO

class HPValidateOTPVMOnResendOTPClickGetToken1 : TypeToken<ZplOTPPOJO>()
