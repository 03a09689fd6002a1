package app.cart

import app.model2.CheckoutItemsResponse
import com.google.gson.reflect.TypeToken as TypeReference

/**
 * Subclassing keeps CheckoutItemsResponse as the superclass type argument, readable at runtime.
 */
class CheckoutItemsTypeToken : TypeReference<CheckoutItemsResponse>()
