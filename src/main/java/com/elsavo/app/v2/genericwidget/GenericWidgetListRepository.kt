package com.elsavo.app.v2.genericwidget

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints
import kotlinx.coroutines.CoroutineScope

/** The generic widget list's requests besides its page: a refund's states pop-up. */
class GenericWidgetListRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /** The refund journey pop-up for the refund's query; a body that does not parse gives neither. */
    suspend fun fetchRefundPopup(queryParam: String): Pair<PopupResponse?, HPError?> {
        val response = doGet(String.format(Endpoints.refundJourney, queryParam))
        val body = response.first ?: return Pair(null, response.second)
        val popup = try {
            HPNetworkUtil.gson.fromJson(body, PopupPOJO::class.java)?.response
        } catch (e: Exception) {
            null
        }
        return Pair(popup, null)
    }
}
