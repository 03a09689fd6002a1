package app.cart

import app.model2.ZaltaVanOptions
import com.google.gson.reflect.TypeToken as TypeReference

/**
 * Subclassing keeps ZaltaVanOptions as the superclass type argument, readable at runtime.
 */
class PaymentOptionsTypeToken : TypeReference<ZaltaVanOptions>()
