/*
 * Captures the nullable CartLocationPOJO type so Gson can deserialize into it at runtime.
 */
package com.elsavo.app.v2.cart

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CartLocationPOJO

class CartLocationTypeToken : TypeToken<CartLocationPOJO?>()
