package com.elsavo.app.v2.orderscheduling.settings

import com.elsavo.app.v2.beans.ScheduleSettingsResponse
import com.elsavo.app.v2.orderscheduling.itemschedule.ScheduleRepository
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the scheduling settings page: its main sections, the sticky filter's sections (the
 * scheduled products), and the products of a filter picked on the rail ("FilterId", a query key
 * chosen here, as no file names it).
 */
class ScheduleSettingsRepository(scope: CoroutineScope? = null) : ScheduleRepository(scope) {

    suspend fun fetchScheduleSettings(): Pair<ScheduleSettingsResponse?, HPError?> =
        fetchPage(NetworkConstants.Endpoints.orderSchedulingSettingPage, null, ScheduleSettingsResponse::class.java)

    suspend fun fetchStickyFilterSettings(): Pair<ScheduleSettingsResponse?, HPError?> =
        fetchPage(NetworkConstants.Endpoints.orderSchedulingProductDetails, null, ScheduleSettingsResponse::class.java)

    suspend fun fetchFilterSettings(filterId: String): Pair<ScheduleSettingsResponse?, HPError?> {
        val (body, error) = doGet(NetworkConstants.Endpoints.orderSchedulingProductDetails, hashMapOf<String, Any>("FilterId" to filterId))
        return Pair(body?.let { parse(it, ScheduleSettingsResponse::class.java) }, error)
    }
}
