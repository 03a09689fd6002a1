package app.home

import app.elsavo.utilities.toRequestError
import app.model2.OverDuePojo
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import network.HpResponse

/**
 * The home screen's requests, on top of BaseHPRepository's: a GET whose body is parsed as the
 * caller's POJO, and the outlet's status message that heads the home screen.
 */
class HomeSubScreenVM(scope: CoroutineScope) : BaseHPRepository(scope) {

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

    suspend fun getAnnouncement(source: String): HpResponse<OverDuePojo> =
        apiGet(NetworkConstants.Endpoints.outletStatus, hashMapOf<String, Any>("source" to source))
}
