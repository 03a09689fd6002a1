/*
 * Subclassing TypeToken keeps Gson's JsonObject as a runtime type for Gson deserialization.
 */
package com.elsavo.app.v2.listing

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class HPListingVMHandleAddToMyListClickToObject1 : TypeToken<JsonObject>()
