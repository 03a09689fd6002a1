/*
 * Fetches the scheduling payment page through ScheduleRepository's shared page fetch and
 * repackages its result pair as an HPResponse for callers.
 */
package com.elsavo.app.v2.orderscheduling.payment

import com.elsavo.app.v2.beans.ScheduledItemPaymentListingResponse
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.orderscheduling.itemschedule.ScheduleRepository
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/** Fetches the scheduling payment page: the payment options with its bottom area. */
class PaymentRepository(scope: CoroutineScope? = null) : ScheduleRepository(scope) {

    suspend fun getPaymentListing(postbackParams: String?): HPResponse<ScheduledItemPaymentListingResponse> {
        // fetchPage gives a page and an error as a pair; the postback parameters are passed on as
        // given, null included.
        val (page, error) = fetchPage(NetworkConstants.Endpoints.orderSchedulingPaymentOptions, postbackParams, ScheduledItemPaymentListingResponse::class.java)
        return HPResponse(data = page, error = error)
    }
}
