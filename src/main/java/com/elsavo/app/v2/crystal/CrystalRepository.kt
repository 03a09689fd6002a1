package com.elsavo.app.v2.crystal

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CrystalPOJO
import com.elsavo.app.v2.beans.CrystalResponse
import com.elsavo.app.v2.beans.MqttCrystalPOJO
import com.elsavo.app.v2.beans.MqttCrystalResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * The order tracking page, asked for with the order's number and the screen's postback params
 * (when given) as its "OrderNumber" and "PostbackParams" query values (names chosen here, as no
 * file names them), and the page's fallback polling, whose reply is the same update an MQTT
 * message carries.
 */
class CrystalRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /** The page, or the request's error; a reply that can't be read gives neither. */
    suspend fun fetchCrystalData(orderNumber: String?, postbackParams: String?): Pair<CrystalResponse?, HPError?> {
        val params = HashMap<String, Any>()
        orderNumber?.let { params["OrderNumber"] = it }
        postbackParams?.let { params["PostbackParams"] = it }
        val (body, error) = doGet(NetworkConstants.Endpoints.crystalPage, params)
        return Pair(body?.let { parse(it, CrystalPOJO::class.java)?.response }, error)
    }

    /** One poll of the page's polling path (under the base URL, as the endpoints' are). */
    suspend fun fetchPollingData(pollingUrl: String?): Pair<MqttCrystalResponse?, HPError?> {
        val (body, error) = doGet(NetworkConstants.Endpoints.BASE_URL + pollingUrl.orEmpty())
        return Pair(body?.let { parse(it, MqttCrystalPOJO::class.java)?.response }, error)
    }

    private fun <T> parse(body: String, type: Class<T>): T? =
        try {
            HPNetworkUtil.gson.fromJson(body, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
