/*
 * Gson TypeToken subclass that captures TncCheckBox as a runtime Type.
 */
package com.elsavo.app.profilev2

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.TncCheckBox

class HPValidateOTPVMSetDataToken2 : TypeToken<TncCheckBox>()
