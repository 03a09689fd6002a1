package com.application.zomato.user.genericlisting.repo

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import payments.zomato.upibind.flows.manage.data.MandatesResponse
import payments.zomato.upibind.flows.manage.network.ManageApiService
import payments.zomato.upibind.utils.UrlParamParser
import retrofit2.await

/** A form page: the page at the action's URL, asked with the action's parameters. */
class GenericListingRepoImpl(
    private val actionData: ApiCallActionData?,
    private val service: ManageApiService
) {
    suspend fun fetch(): MandatesResponse {
        val url = actionData?.url ?: throw IllegalStateException("no page to load")
        return service.fetchGenericData(url, UrlParamParser.parse(actionData.postParams)).await()
    }
}
