/*
 * Subclassing TypeToken keeps ProductPOJOV2 as a runtime type for Gson deserialization.
 */
package com.elsavo.app.v2.listing

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ProductPOJOV2

class HPListingVMHandleAddToCartClickDoGet1 : TypeToken<ProductPOJOV2>()
