package app.cart

import com.elsavo.app.v2.beans.ZaltaVanOptions
import com.google.gson.reflect.TypeToken as TypeReference

/**
 * Subclassing keeps ZaltaVanOptions as the superclass type argument, readable at runtime.
 */
class PaymentOptionsTypeToken : TypeReference<ZaltaVanOptions>()
