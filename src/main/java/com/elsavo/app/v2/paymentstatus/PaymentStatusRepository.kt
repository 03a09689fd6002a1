/*
 * Repository call that asks the cart endpoint to clear the cart and tags the request with an
 * optional source.
 */
package com.elsavo.app.v2.paymentstatus

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope
import com.elsavo.network.NetworkConstants
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.toRequestError

class PaymentStatusRepository(scope: CoroutineScope) : BaseHPRepository(scope) {
    suspend fun clearCart(source: String?) : Pair<String?, RequestError?> {
        val url = NetworkConstants.Endpoints.cartV3
        val request = hashMapOf<String, Any?>().apply {
            put("ClearCart", true)
            put("Source", source)
        }
        val response = doPost(url, body = request)
        // A non-null body is returned with no error; otherwise the second element is turned into a
        // RequestError, or both values of the pair are null.
        return if (response.first != null) Pair(response.first, null) else
            Pair(null, response.second?.toRequestError())
    }

}
