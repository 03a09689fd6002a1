/*
 * Captures the nullable CheckoutItemsPOJO type so Gson can deserialize into it at runtime.
 */
package com.elsavo.app.v2.cart

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CheckoutItemsPOJO

class CheckoutItemsTypeToken : TypeToken<CheckoutItemsPOJO?>()
