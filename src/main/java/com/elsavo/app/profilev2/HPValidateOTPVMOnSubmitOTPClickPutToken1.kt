/*
 * Gson TypeToken subclass that captures JsonObject as a runtime Type.
 */
package com.elsavo.app.profilev2

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class HPValidateOTPVMOnSubmitOTPClickPutToken1 : TypeToken<JsonObject>()
