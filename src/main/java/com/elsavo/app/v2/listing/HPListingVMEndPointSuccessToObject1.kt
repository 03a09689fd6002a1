/*
 * Subclassing TypeToken keeps AppModePOJO as a runtime type for Gson deserialization.
 */
package com.elsavo.app.v2.listing

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.AppModePOJO

class HPListingVMEndPointSuccessToObject1 : TypeToken<AppModePOJO>()
