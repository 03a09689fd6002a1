/*
 * Gson type token that carries RecentBuysPOJO, imported as RecentBuysResponse, at runtime.
 */
package app.cart

import app.model2.RecentBuysPOJO as RecentBuysResponse
import com.google.gson.reflect.TypeToken as TypeReference

class RecentBuysTypeToken : TypeReference<RecentBuysResponse>()
