/*
 * Gson type token that carries CartUpdateResponse as its type argument at runtime.
 */
package app.cart

import app.model2.CartUpdateResponse
import com.google.gson.reflect.TypeToken as TypeReference

class CartUpdateResponseTypeToken : TypeReference<CartUpdateResponse>()
