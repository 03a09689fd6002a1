/*
 * Subclassing TypeToken keeps ResponseActionPOJO as a runtime type for Gson deserialization.
 */
package com.elsavo.app.v2.listing

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseActionPOJO

class HPListingVMEndPointSuccessToObject3 : TypeToken<ResponseActionPOJO>()
