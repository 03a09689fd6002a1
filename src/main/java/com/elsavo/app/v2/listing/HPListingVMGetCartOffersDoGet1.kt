/*
 * Subclassing TypeToken keeps CartDiscountPOJO as a runtime type for Gson deserialization.
 */
package com.elsavo.app.v2.listing

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CartDiscountPOJO

class HPListingVMGetCartOffersDoGet1 : TypeToken<CartDiscountPOJO>()
