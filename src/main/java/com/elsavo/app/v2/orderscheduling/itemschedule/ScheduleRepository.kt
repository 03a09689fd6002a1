package com.elsavo.app.v2.orderscheduling.itemschedule

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.ItemSchedulePageDataResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the order scheduling pages. Each page is asked for with its postback params (when given)
 * as the "PostbackParams" query value, and its reply is read as the page's bean.
 */
open class ScheduleRepository(scope: CoroutineScope? = null) : BaseHPRepository(scope) {

    suspend fun fetchItemSchedulePage(postbackParams: String?): Pair<ItemSchedulePageDataResponse?, HPError?> =
        fetchPage(NetworkConstants.Endpoints.orderSchedulingDetail, postbackParams, ItemSchedulePageDataResponse::class.java)

    /** The page at url, or the request's error; a reply that can't be read gives neither. */
    protected suspend fun <T> fetchPage(url: String, postbackParams: String?, type: Class<T>): Pair<T?, HPError?> {
        val params = HashMap<String, Any>()
        postbackParams?.let { params["PostbackParams"] = it }
        val (body, error) = doGet(url, params)
        return Pair(body?.let { parse(it, type) }, error)
    }

    protected fun <T> parse(body: String, type: Class<T>): T? = try {
        HPNetworkUtil.gson.fromJson(body, type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
