/*
 * Gson TypeToken subclass that captures ResponseDismissPOJO as a runtime Type.
 */
package com.elsavo.app.profilev2

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseDismissPOJO

class HPValidateOTPVMEndPointSuccessLambda2Token1 : TypeToken<ResponseDismissPOJO>()
