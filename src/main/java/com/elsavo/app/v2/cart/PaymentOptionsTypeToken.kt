package com.elsavo.app.v2.cart

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ZaltaVanOptionsPOJO

/**
 * Subclassing keeps ZaltaVanOptionsPOJO as the type argument Gson reads at runtime.
 */
class PaymentOptionsTypeToken : TypeToken<ZaltaVanOptionsPOJO>()
