package com.elsavo.app.v2.listing

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.FilterCapsulePOJO
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPListingRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    suspend fun getFilters(query: String?, stringParams: HashMap<String?, String?>?, objectParams: HashMap<String?, Any?>?): HPResponse<FilterCapsulePOJO> {
        // The query is appended only when non-blank and must already be encoded, without a leading
        // "?".
        val url = NetworkConstants.Endpoints.filters + if(query!=null && !query.isNullOrBlank()) {
            "?$query"
        } else ""
        return getFilterCapsules(url, stringParams, objectParams)
    }

    /**
     * The filter capsules of a listing from its own filters endpoint (with the selected filters'
     * suffix already on [url]); stringParams and objectParams go as query parameters.
     */
    suspend fun getFilterCapsules(url: String, stringParams: Map<out String?, String?>?, objectParams: Map<out String?, Any?>?): HPResponse<FilterCapsulePOJO> {
        val param: HashMap<String?, Any?> = HashMap()

        if(stringParams!=null && stringParams.isNotEmpty()) {
            for((key, value) in stringParams) {
                param.put(key, value)
            }
        }
        if(objectParams!=null && objectParams.isNotEmpty()) {
            for((key, value) in objectParams) {
                // objectParams are copied after stringParams, so on a duplicate key the object
                // value replaces the string one.
                param.put(key, value)
            }
        }
        return try {
            // A key or value that is null is not sent.
            @Suppress("UNCHECKED_CAST")
            val queryParams = param.filter { (key, value) -> key != null && value != null } as Map<String, Any>
            val response = ApiServiceProvider.getService().get(url, queryParams, HashMap<String, String>())

            if (response.isSuccessful) {
                val ifAbsent = HPNetworkUtil.gson
                // The body is serialized back to JSON and parsed again so it can be read as
                // FilterCapsulePOJO.
                val parseResponse = ifAbsent.toJson(response.body())

                // An unparseable body yields null data instead of an error
                val wall: FilterCapsulePOJO? = try {
                    HPNetworkUtil.gson.fromJson<FilterCapsulePOJO>(
                        parseResponse,
                        object : TypeToken<FilterCapsulePOJO?>() {
                        }.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                HPResponse(
                    wall, null, HeaderUtils.headersToMap(response.headers())
                )
            } else {
                var cHPError: HPError? = null
                val errorBody: String? = if (response.errorBody() != null) {
                    response.errorBody()!!.string()
                } else null
                if (errorBody != null) {
                    // A malformed error body throws here and falls to the outer catch, so the HTTP
                    // code is lost.
                    cHPError = HPNetworkUtil.gson.fromJson(
                        errorBody,
                        HPError::class.java
                    )
                }
                // Gson returns null for a blank error body, so a bare HPError still carries the
                // code and URL.
                if (cHPError == null) cHPError = HPError()
                cHPError.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                cHPError.requestType = url
                cHPError.errorCodeInt = response.code()

                HPResponse(null, cHPError, HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
        }

        }

    /**
     * One page of the listing's products from the selected (sub-)category's products endpoint (the
     * search endpoint when it has none). The reference params and the selected filters go as query
     * parameters with the search source, the listing type, the category position passed to the
     * screen and the page number; the page number is written last. An unparseable body yields null data instead of an error.
     */
    suspend fun getProducts(
        source: String?,
        pageNumber: Int,
        referenceParams: Map<String, Any>?,
        endpoint: String?,
        filterParams: Map<String, String>?,
        listingType: String?,
        categoryPositionId: String? = null
    ): HPResponse<ProductPOJOV2> {
        val url = endpoint?.takeIf { it.isNotBlank() } ?: NetworkConstants.Endpoints.searchV2
        val params = HashMap<String, Any>().apply {
            referenceParams?.let { putAll(it) }
            filterParams?.let { putAll(it) }
            source?.let { put("searchSource", it) }
            listingType?.let { put("listingType", it) }
            // Sent only when non-blank, as the base products request does.
            categoryPositionId?.takeIf { it.isNotBlank() }?.let { put("categoryPositionId", it) }
            put("pageNo", pageNumber.toString())
        }
        val (body, error) = doGet(url, params)
        if (error != null) return HPResponse(null, error, null)
        val data: ProductPOJOV2? = try {
            HPNetworkUtil.gson.fromJson<ProductPOJOV2>(body, object : TypeToken<ProductPOJOV2?>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return HPResponse(data, null, null)
    }
}
