/*
 * Subclassing Gson's TypeToken captures CartUpdatePOJO as a concrete Type for deserialization.
 */
package com.elsavo.app.v2.cart

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CartUpdatePOJO

class ClearCartUpdateTypeToken : TypeToken<CartUpdatePOJO>()
