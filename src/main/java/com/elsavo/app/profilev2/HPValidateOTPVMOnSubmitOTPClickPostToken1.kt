/*
 * Gson TypeToken subclass that captures ZplOTPPostPOJO as a runtime Type.
 */
package com.elsavo.app.profilev2

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ZplOTPPostPOJO

class HPValidateOTPVMOnSubmitOTPClickPostToken1 : TypeToken<ZplOTPPostPOJO>()
