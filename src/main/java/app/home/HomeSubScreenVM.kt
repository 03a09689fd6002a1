package app.home

import app.elsavo.utilities.toRequestError
import app.model2.Cart
import app.model2.CartUpdateResponse
import app.model2.CartUpdateResponse2
import app.model2.OverDuePojo
import app.model2.ProductV2
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import network.HpResponse

/**
 * The home screen's requests, on top of BaseHPRepository's: a GET whose body is parsed as the
 * caller's POJO, the outlet's status message that heads the home screen, and the cart updates
 * read in the old screens' form.
 */
open class HomeSubScreenVM(scope: CoroutineScope) : BaseHPRepository(scope) {

    /**
     * A body that does not parse gives no data, like a failed request, whose error comes in the
     * old screens' form.
     */
    suspend inline fun <reified T> apiGet(url: String, params: Map<String, Any>): HpResponse<T> {
        val (body, error) = doGet(url, params)
        val data = body?.let {
            try {
                Gson().fromJson(it, T::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return HpResponse(data, error?.toRequestError())
    }

    /**
     * A cart update (addToCartV2, deleteFromCartV2) in the old screens' form: the cart count and
     * message as they are, the product and the cart read again as the old models (their JSON names
     * are the same), the error as a RequestError.
     */
    fun toCartUpdate(reply: HPResponse<CartUpdatePOJO>): HpResponse<CartUpdateResponse> {
        val update = reply.data?.getResponse()?.let {
            val product = Gson().fromJson(Gson().toJson(it.product), ProductV2::class.java)
            val cart = Gson().fromJson(Gson().toJson(it.cartSummary), Cart::class.java)
            CartUpdateResponse(CartUpdateResponse2(cartCount = it.cartCount, product = product, cartSummary = cart, message = it.message))
        }
        return HpResponse(update, reply.error?.toRequestError(), reply.headers)
    }

    suspend fun getAnnouncement(source: String): HpResponse<OverDuePojo> =
        apiGet(NetworkConstants.Endpoints.outletStatus, hashMapOf<String, Any>("source" to source))
}
