/*
 * Gson TypeToken subclass that captures EndPointData as a runtime Type.
 */
package com.elsavo.app.profilev2

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.EndPointData

class HPValidateOTPVMSetDataToken4 : TypeToken<EndPointData>()
