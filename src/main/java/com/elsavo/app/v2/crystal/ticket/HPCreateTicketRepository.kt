package com.elsavo.app.v2.crystal.ticket

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.GenericWidgetListPOJO
import com.elsavo.app.v2.beans.GenericWidgetListResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * The new-ticket page: asked for with the screen's postback params (when given) as the
 * "PostbackParams" query value; its reply's response is the page.
 */
class HPCreateTicketRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /** The page, or the request's error; a reply that can't be read gives neither. */
    suspend fun fetchWidgetList(postbackParams: String?): Pair<GenericWidgetListResponse?, HPError?> {
        val params = HashMap<String, Any>()
        postbackParams?.let { params["PostbackParams"] = it }
        val (body, error) = doGet(NetworkConstants.Endpoints.crystalReportIssue, params)
        val page = body?.let {
            try {
                HPNetworkUtil.gson.fromJson(it, GenericWidgetListPOJO::class.java)?.response
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return Pair(page, error)
    }
}
