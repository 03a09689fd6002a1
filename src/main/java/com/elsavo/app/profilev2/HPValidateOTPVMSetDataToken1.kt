/*
 * Gson TypeToken subclass that captures TncCheckBoxPOJO as a runtime Type.
 */
package com.elsavo.app.profilev2

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.TncCheckBoxPOJO

class HPValidateOTPVMSetDataToken1 : TypeToken<TncCheckBoxPOJO>()
