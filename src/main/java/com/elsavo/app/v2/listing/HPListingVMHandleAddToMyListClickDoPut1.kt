/*
 * Subclassing TypeToken keeps String as a runtime type for Gson deserialization.
 */
package com.elsavo.app.v2.listing

import com.google.gson.reflect.TypeToken

class HPListingVMHandleAddToMyListClickDoPut1 : TypeToken<String>()
