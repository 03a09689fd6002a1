/*
 * Gson TypeToken subclass that captures OTPEmailPOJO as a runtime Type.
 */
package com.elsavo.app.profilev2

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.OTPEmailPOJO

class HPValidateOTPVMOnSubmitOTPClickToObjectToken1 : TypeToken<OTPEmailPOJO>()
