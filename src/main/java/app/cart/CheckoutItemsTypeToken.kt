/*
 * Gson type token that carries CheckoutItemsResponse as its type argument at runtime.
 */
package app.cart

import com.elsavo.app.v2.beans.CheckoutItemsResponse
import com.google.gson.reflect.TypeToken as TypeReference

class CheckoutItemsTypeToken : TypeReference<CheckoutItemsResponse>()
