/*
 * Gson type token that carries CartItemsPojo as its type argument at runtime.
 */
package app.cart

import app.model2.CartItemsPojo
import com.google.gson.reflect.TypeToken as TypeReference

class CartItemsTypeToken : TypeReference<CartItemsPojo>()
