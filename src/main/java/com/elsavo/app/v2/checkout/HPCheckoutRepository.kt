/*
 * Wraps two checkout calls on top of the base screen's doGet and doPost helpers. Each returns a
 * pair of a parsed payload or a converted RequestError, never both set.
 */
package com.elsavo.app.v2.checkout

import app.networking.ApiEndpoints
import app.elsavo.utilities.RequestError
import com.google.gson.Gson
import app.home.HomeSubScreenVM
import kotlinx.coroutines.CoroutineScope
import app.model2.HPNudgePOJO as HpNudge
import app.model2.HPNudgeResponse as HpNudgeResponse
import app.elsavo.utilities.toRequestError
import com.elsavo.network.NetworkConstants
import app.model2.PlaceOrderRequestPOJO
import app.model2.PlaceOrderResponse
import app.model2.PlaceOrderResponse2

class HPCheckoutRepository(scope: CoroutineScope) : HomeSubScreenVM(scope) {

    suspend fun fetchNudgeData(): Pair<HpNudgeResponse?, RequestError?> {
        val url = ApiEndpoints.LoginEndpoint.getNudgeUrl()
        val headers = hashMapOf("source" to "CHECKOUT")
        return doGet(url, headers = headers).let {
            // The nudge GET is tagged with a CHECKOUT source header. A present body is parsed as
            // HpNudge and unwrapped to its response, so a body that parses to null yields two
            // nulls.
            if (it.first != null) Pair(Gson().fromJson(it.first, HpNudge::class.java)?.response, null)
            else Pair(null, it.second?.toRequestError())
        }
    }

    suspend fun placeOrder(body: PlaceOrderRequestPOJO?): Pair<PlaceOrderResponse2?, RequestError?> {
        val url = NetworkConstants.Endpoints.placeOrder
        return doPost(
            url,
            body = body ?: Any()
        ).let {
            if (it.first != null) Pair(Gson().fromJson(it.first, PlaceOrderResponse::class.java)?.response, null)
            else Pair(null, it.second?.toRequestError())
        }
    }
}
