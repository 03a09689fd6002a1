/*
 * Gson TypeToken subclass that captures ResponseActionPOJO as a runtime Type.
 */
package com.elsavo.app.profilev2

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseActionPOJO

class HPValidateOTPVMEndPointSuccessToken1 : TypeToken<ResponseActionPOJO>()
