/*
 * Wraps a set of backend endpoints as suspend functions, each of which builds its query parameters
 * and any JSON body with empty headers, calls the shared API service and returns either an
 * HPResponse or a pair of raw JSON and HPError. Every typed endpoint takes the same path. On a
 * successful status the body is written back to JSON text by the shared parser and read as that
 * endpoint's POJO, and a parse failure leaves data null. On any other status the error body
 * becomes an HPError stamped with a mapped code, the URL and the numeric status, and any exception
 * becomes an HPError from NetworkErrorMapper. The raw helpers doGet, doPost, doPut and doDelete
 * stop at JSON text; typed and the V2 helpers read that text into a reified type, and getAccounts
 * builds on doGet. Nothing here keeps state between calls, and the cart methods read
 * CartDiscountStore's postback params afresh on each call.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.AccountPOJO
import com.elsavo.app.v2.beans.AccountResponse
import com.elsavo.app.v2.beans.AutoSuggestSearchPOJO
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.CommunicationsPOJO
import com.elsavo.app.v2.beans.MaskedResponsePOJO
import com.elsavo.app.v2.beans.PaymentDetailsPOJO
import com.elsavo.app.v2.beans.PaymentStatusResponsePOJO
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.beans.SignedInUserPOJO
import com.elsavo.app.v2.beans.UserConfigPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * Open so subclasses can inherit these endpoint methods and raw helpers. Each method suspends for
 * a single request and reports HTTP and network failures inside its return value instead of
 * throwing them.
 */
open class BaseHPRepository(private val scope: CoroutineScope? = null) {

    /**
     * Plain GET with no query parameters and no extra headers; the result is SignedInUserPOJO data
     * or an HPError.
     */
    suspend fun signInUserV2(): HPResponse<SignedInUserPOJO> {
        val url = NetworkConstants.Endpoints.signInUserV2
        val queryParams = HashMap<String, Any>()
        val headers = HashMap<String, String>()
        return try {
            // The service call, status check and error parsing all sit inside this try, so any
            // exception on that path is caught by the catch at the end.
            val response = com.elsavo.network.ApiServiceProvider.service().get(url, queryParams, headers)
            if (response.isSuccessful) {
                // The body is turned back into JSON text and read again with a TypeToken, so the
                // declared POJO type decides the shape of data, whatever object the service handed
                // back.
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(response.body())
                // A body that does not fit SignedInUserPOJO is logged and gives data null, so a
                // successful status can still return an HPResponse with both data and error null;
                // callers need to check data, not only error.
                val data = try {
                    com.elsavo.network.HPNetworkUtil.parser.fromJson<SignedInUserPOJO?>(raw, object : com.google.gson.reflect.TypeToken<SignedInUserPOJO?>() {}.type)
                } catch (e: Exception) { e.printStackTrace(); null }
                // Reply headers are converted to a map and returned with the data whether or not
                // the body parsed.
                HPResponse(data = data, headers = HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorRaw = response.errorBody()?.string()
                // With no error body, or one that parses to null, a blank HPError is used; if
                // parsing the error body throws, the outer catch replaces it with the
                // exception-based error and the reply headers are lost.
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                // These three assignments run after parsing, so they overwrite any errorCode,
                // requestType or errorCodeInt the server sent; a 404, for example, gives
                // errorCodeInt 404, whatever code NetworkErrorMapper maps 404 to, and requestType
                // equal to this endpoint's URL.
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                // The failed-status path keeps the reply headers; only the exception path below
                // returns none.
                HPResponse(error = error, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            // Built only from the URL and the exception, so no status code or headers are
            // available here.
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
    }

    /**
     * Same GET flow as signInUserV2 against the settings config endpoint, with no parameters, read
     * as UserConfigPOJO.
     */
    suspend fun userConfig(): HPResponse<UserConfigPOJO> {
        val url = NetworkConstants.Endpoints.settingsConfig
        val queryParams = HashMap<String, Any>()
        val headers = HashMap<String, String>()
        return try {
            val response = com.elsavo.network.ApiServiceProvider.service().get(url, queryParams, headers)
            if (response.isSuccessful) {
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(response.body())
                val data = try {
                    com.elsavo.network.HPNetworkUtil.parser.fromJson<UserConfigPOJO?>(raw, object : com.google.gson.reflect.TypeToken<UserConfigPOJO?>() {}.type)
                } catch (e: Exception) { e.printStackTrace(); null }
                HPResponse(data = data, headers = HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorRaw = response.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
    }

    /**
     * query is always sent, even when empty. source is added only when it is non-null and not
     * blank, so both "" and "  " are left out.
     */
    suspend fun getAutoSuggestions(query: String, source: String? = null): HPResponse<AutoSuggestSearchPOJO> {
        val url = NetworkConstants.Endpoints.autoSuggestV2
        val queryParams = HashMap<String, Any>().apply {
            put("query", query)
            source?.let { if (it.isNotBlank()) put("source", it) }
        }
        val headers = HashMap<String, String>()
        return try {
            val response = com.elsavo.network.ApiServiceProvider.service().get(url, queryParams, headers)
            if (response.isSuccessful) {
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(response.body())
                val data = try {
                    com.elsavo.network.HPNetworkUtil.parser.fromJson<AutoSuggestSearchPOJO?>(raw, object : com.google.gson.reflect.TypeToken<AutoSuggestSearchPOJO?>() {}.type)
                } catch (e: Exception) { e.printStackTrace(); null }
                HPResponse(data = data, headers = HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorRaw = response.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
    }

    /**
     * Each filter is sent only when it is non-null, but only source is also dropped when blank;
     * keyword "" is therefore sent as an empty value while source "" is not.
     */
    suspend fun getCommunications(source: String? = null, categoryId: Int? = null, subCategoryId: Int? = null, dishId: Int? = null, keyword: String? = null): HPResponse<CommunicationsPOJO> {
        val url = NetworkConstants.Endpoints.communications
        val queryParams = HashMap<String, Any>().apply {
            source?.let { if (it.isNotBlank()) put("source", it) }
            categoryId?.let { put("categoryId", it) }
            subCategoryId?.let { put("subCategoryId", it) }
            dishId?.let { put("dishId", it) }
            keyword?.let { put("keyword", it) }
        }
        val headers = HashMap<String, String>()
        return try {
            val response = com.elsavo.network.ApiServiceProvider.service().get(url, queryParams, headers)
            if (response.isSuccessful) {
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(response.body())
                val data = try {
                    com.elsavo.network.HPNetworkUtil.parser.fromJson<CommunicationsPOJO?>(raw, object : com.google.gson.reflect.TypeToken<CommunicationsPOJO?>() {}.type)
                } catch (e: Exception) { e.printStackTrace(); null }
                HPResponse(data = data, headers = HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorRaw = response.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
    }

    /**
     * phoneNumber and orderNumber are each left out when null; with both null the GET goes out
     * with no query parameters at all.
     */
    suspend fun getExotelCall(phoneNumber: String?, orderNumber: String?): HPResponse<MaskedResponsePOJO> {
        val url = NetworkConstants.Endpoints.maskedNumber
        val queryParams = HashMap<String, Any>().apply {
            phoneNumber?.let { put("phoneNumber", it) }
            orderNumber?.let { put("orderNumber", it) }
        }
        val headers = HashMap<String, String>()
        return try {
            val response = com.elsavo.network.ApiServiceProvider.service().get(url, queryParams, headers)
            if (response.isSuccessful) {
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(response.body())
                val data = try {
                    com.elsavo.network.HPNetworkUtil.parser.fromJson<MaskedResponsePOJO?>(raw, object : com.google.gson.reflect.TypeToken<MaskedResponsePOJO?>() {}.type)
                } catch (e: Exception) { e.printStackTrace(); null }
                HPResponse(data = data, headers = HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorRaw = response.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
    }

    /**
     * Unlike the GET calls above, this POSTs a JSON body built from the arguments and sends an
     * empty query map.
     */
    suspend fun getOrderPaymentDetails(
        orderIds: List<Int?>?, paymentMethodId: String?, paymentMethodType: String?,
        flagKey: String? = null, flagValue: Boolean? = null
    ): HPResponse<PaymentDetailsPOJO> {
        val url = NetworkConstants.Endpoints.orderPaymentsInfo
        val payload = HashMap<String, Any?>().apply {
            // A null orderIds is sent as an empty list, so OrderIds is always in the body; null
            // entries inside a non-null list are left in place.
            put("OrderIds", orderIds ?: emptyList<Int>())
            // Optional boolean flag whose body key is chosen by the caller
            flagKey?.let { put(it, flagValue ?: false) }
            // Null and empty payment method values are both left out of the body instead of being
            // sent as empty strings.
            if (!paymentMethodId.isNullOrEmpty()) {
                put("PaymentMethodIdStr", paymentMethodId ?: "")
            }
            if (!paymentMethodType.isNullOrEmpty()) {
                put("PaymentMethodType", paymentMethodType ?: "")
            }
        }
        val queryParams = HashMap<String, Any>()
        val headers = HashMap<String, String>()
        return try {
            // The whole request content goes in payload; queryParams and headers are empty maps.
            val response = com.elsavo.network.ApiServiceProvider.service().post(url, queryParams, payload, headers)
            if (response.isSuccessful) {
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(response.body())
                val data = try {
                    com.elsavo.network.HPNetworkUtil.parser.fromJson<PaymentDetailsPOJO?>(raw, object : com.google.gson.reflect.TypeToken<PaymentDetailsPOJO?>() {}.type)
                } catch (e: Exception) { e.printStackTrace(); null }
                HPResponse(data = data, headers = HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorRaw = response.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
    }

    /**
     * orderId goes into the URL path, showPop is sent as the query parameter getPop, and isPoll
     * and sourcePage are sent in the POST body.
     */
    suspend fun getPaymentStatus(orderId: String?, showPop: Boolean? = null, isPoll: Boolean? = null, sourcePage: String? = null): HPResponse<PaymentStatusResponsePOJO> {
        // The endpoint constant serves as a String.format template, and orderId fills its
        // placeholder before the request is made, so requestType on an error holds the formatted
        // URL including the order id.
        val url = String.format(NetworkConstants.Endpoints.updatePaymentStatus, orderId)
        val queryParams = HashMap<String, Any>().apply {
            // Sent under the key getPop rather than showPop; false is sent explicitly, and only
            // null leaves it out.
            showPop?.let { put("getPop", showPop) }
        }
        val payload = HashMap<String, Any>().apply {
            isPoll?.let { put("IsPoll", isPoll) }
            // IsPoll is sent whenever it is non-null, including false. SourcePage is dropped when
            // blank.
            sourcePage?.let { if (it.isNotBlank()) put("SourcePage", it) }
        }
        val headers = HashMap<String, String>()
        return try {
            val response = com.elsavo.network.ApiServiceProvider.service().post(url, queryParams, payload, headers)
            if (response.isSuccessful) {
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(response.body())
                val data = try {
                    com.elsavo.network.HPNetworkUtil.parser.fromJson<PaymentStatusResponsePOJO?>(raw, object : com.google.gson.reflect.TypeToken<PaymentStatusResponsePOJO?>() {}.type)
                } catch (e: Exception) { e.printStackTrace(); null }
                HPResponse(data = data, headers = HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorRaw = response.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
    }

    /**
     * All five filters are sent as given when non-null, with no blank check, so an empty source
     * string is still sent here, unlike in getAutoSuggestions.
     */
    suspend fun getPopupConfig(source: String? = null, type: String? = null, templateId: Int? = null, element: String? = null, checkoutParams: String? = null): HPResponse<PopupPOJO> {
        val url = NetworkConstants.Endpoints.popup
        val queryParams = HashMap<String, Any>().apply {
            source?.let { put("source", it) }
            type?.let { put("type", it) }
            templateId?.let { put("templateId", it) }
            element?.let { put("element", it) }
            checkoutParams?.let { put("checkoutParams", it) }
        }
        val headers = HashMap<String, String>()
        return try {
            val response = com.elsavo.network.ApiServiceProvider.service().get(url, queryParams, headers)
            if (response.isSuccessful) {
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(response.body())
                val data = try {
                    com.elsavo.network.HPNetworkUtil.parser.fromJson<PopupPOJO?>(raw, object : com.google.gson.reflect.TypeToken<PopupPOJO?>() {}.type)
                } catch (e: Exception) { e.printStackTrace(); null }
                HPResponse(data = data, headers = HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorRaw = response.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
    }

    /**
     * Fetches products; [urlQuery] is appended to the URL with any pageNo parameter stripped,
     * pageNo being sent as a query parameter instead.
     */
    suspend fun getProductsV3(
        categoryIds: String? = null,
        searchSource: String? = null,
        query: String? = null,
        pageNo: Int = 1,
        extraParams: HashMap<String, Any>? = null,
        urlQuery: String? = null,
        productIds: String? = null,
        onOffer: String? = null,
        extraQueryParams: HashMap<String, String>? = null,
        categoryPositionId: String? = null
    ): HPResponse<ProductPOJOV2> {
        // A non-blank urlQuery is appended after a "?", so it must hold only the query part
        // without its own leading "?"; a null or blank urlQuery leaves the bare search endpoint.
        val fullUrl = NetworkConstants.Endpoints.searchV3 + (if (!urlQuery.isNullOrBlank()) "?$urlQuery" else "")
        // Strips pageNo from the query string in three cases. Take a searchV3 URL ending in
        // ?categoryIds=3&pageNo=2&sort=price: the first pattern removes "pageNo=2&", leaving
        // ?categoryIds=3&sort=price. With ?categoryIds=3&pageNo=2, the second pattern removes
        // "&pageNo=2". With ?pageNo=2 alone, the third pattern removes the whole "?pageNo=2",
        // leaving the bare endpoint.
        val url = fullUrl.replace(Regex("pageNo=\\d*&"), "").replace(Regex("&pageNo=\\d*"), "").replace(Regex("\\?pageNo=\\d*$"), "")
        val queryParams = HashMap<String, Any>().apply {
            categoryIds?.let { put("categoryIds", it) }
            searchSource?.let { put("searchSource", it) }
            query?.let { put("query", it) }
            productIds?.let { put("productIds", it) }
            onOffer?.let { put("onOffer", it) }
            // pageNo is always sent, as a string from the pageNo argument (default 1), which
            // stands in for whatever value was stripped from urlQuery.
            put("pageNo", pageNo.toString())
            // extraParams and then extraQueryParams are written after the named filters and
            // pageNo, so they win on any shared key; extraParams holding pageNo 3 sends 3 even
            // when the pageNo argument is 1.
            if (extraParams != null) putAll(extraParams)
            extraQueryParams?.forEach { (k, v) -> put(k, v) }
            // Written last, and only when non-blank, so a non-blank categoryPositionId overrides
            // an extra entry with the same key.
            categoryPositionId?.takeIf { it.isNotBlank() }?.let { put("categoryPositionId", it) }
        }
        val headers = HashMap<String, String>()
        return try {
            val response = com.elsavo.network.ApiServiceProvider.service().get(url, queryParams, headers)
            if (response.isSuccessful) {
                val body = com.elsavo.network.HPNetworkUtil.parser.toJson(response.body())
                val data = try {
                    com.elsavo.network.HPNetworkUtil.parser.fromJson<ProductPOJOV2?>(body, object : com.google.gson.reflect.TypeToken<ProductPOJOV2?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // As in the other endpoints, a body that fails to parse still returns headers with
                // data null and no error.
                HPResponse(data = data, headers = HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorBody = response.errorBody()?.string()
                val error = (if (errorBody != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorBody, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
    }

    /**
     * Fetches products; [urlQuery] is appended to the URL with any pageNo parameter stripped,
     * pageNo being sent as a query parameter instead.
     */
    suspend fun getProducts(
        categoryIds: String? = null,
        searchSource: String? = null,
        query: String? = null,
        pageNo: Int = 1,
        extraParams: HashMap<String, Any>? = null,
        urlQuery: String? = null,
        productIds: String? = null,
        onOffer: String? = null,
        extraQueryParams: HashMap<String, String>? = null,
        categoryPositionId: String? = null
    ): HPResponse<ProductPOJOV2> {
        // Same query building as getProductsV3, but against the searchV2 endpoint.
        val fullUrl = NetworkConstants.Endpoints.searchV2 + (if (!urlQuery.isNullOrBlank()) "?$urlQuery" else "")
        // Only the two ampersand patterns are applied here. A urlQuery of just pageNo=4 therefore
        // keeps ?pageNo=4 in the URL while pageNo is also sent as a query parameter, whereas
        // categoryIds=7&pageNo=4 becomes ?categoryIds=7.
        val url = fullUrl.replace(Regex("pageNo=\\d*&"), "").replace(Regex("&pageNo=\\d*"), "")
        val queryParams = HashMap<String, Any>().apply {
            categoryIds?.let { put("categoryIds", it) }
            searchSource?.let { put("searchSource", it) }
            query?.let { put("query", it) }
            productIds?.let { put("productIds", it) }
            onOffer?.let { put("onOffer", it) }
            put("pageNo", pageNo.toString())
            if (extraParams != null) putAll(extraParams)
            extraQueryParams?.forEach { (k, v) -> put(k, v) }
            categoryPositionId?.takeIf { it.isNotBlank() }?.let { put("categoryPositionId", it) }
        }
        val headers = HashMap<String, String>()
        return try {
            val response = com.elsavo.network.ApiServiceProvider.service().get(url, queryParams, headers)
            if (response.isSuccessful) {
                val body = com.elsavo.network.HPNetworkUtil.parser.toJson(response.body())
                val data = try {
                    com.elsavo.network.HPNetworkUtil.parser.fromJson<ProductPOJOV2?>(body, object : com.google.gson.reflect.TypeToken<ProductPOJOV2?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data = data, headers = HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorBody = response.errorBody()?.string()
                val error = (if (errorBody != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorBody, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
    }

    /**
     * PUTs one cart change to the cart endpoint: the item goes in the JSON body and cart-level
     * data in the query. quantity and productId are always in the body, and each optional argument
     * is included only when non-null.
     */
    suspend fun addToCartV2(
        quantity: Int,
        productId: Int,
        source: String? = null,
        getCartSummary: Boolean? = null,
        referenceId: String? = null,
        referenceType: String? = null,
        pageNo: Int? = null,
        index: Int? = null,
        fromDetailPage: Boolean? = null,
        inputType: String? = null,
        trackingData: Any? = null,
        productTypeTags: List<String?>? = null,
        cartParams: String? = null
    ): HPResponse<CartUpdatePOJO> {
        val url = NetworkConstants.Endpoints.cartV3
        val payload = HashMap<String, Any>().apply {
            put("Quantity", quantity)
            put("ProductId", productId)
            source?.let { put("Source", it) }
            getCartSummary?.let { put("GetCartSummary", it) }
            referenceId?.let { put("ReferenceId", it) }
            referenceType?.let { put("ReferenceType", it) }
            pageNo?.let { put("PageNo", it) }
            index?.let { put("Index", it) }
            fromDetailPage?.let { put("FromDetailPage", it) }
            inputType?.let { put("InputType", it) }
            // trackingData goes into the body as the object given, so its JSON shape is whatever
            // the parser produces for that object.
            trackingData?.let { put("TrackingData", it) }
            productTypeTags?.let { put("ProductTypeTags", it) }
        }
        val queryParams = HashMap<String, Any>().apply {
            // postbackParams is read from CartDiscountStore on every call, so the value stored at
            // that moment is sent; when it returns null the PostbackParams key is left out.
            CartDiscountStore.postbackParams()?.let { put("PostbackParams", it) }
            // cartParams is sent in the query string rather than the body, under the key
            // CartParams.
            cartParams?.let { put("CartParams", it) }
        }
        val headers = HashMap<String, String>()
        return try {
            // Uses the HTTP PUT verb of the shared service, with the query map and body passed
            // separately.
            val response = com.elsavo.network.ApiServiceProvider.service().put(url, queryParams, payload, headers)
            if (response.isSuccessful) {
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(response.body())
                val data = try {
                    com.elsavo.network.HPNetworkUtil.parser.fromJson<CartUpdatePOJO?>(raw, object : com.google.gson.reflect.TypeToken<CartUpdatePOJO?>() {}.type)
                } catch (e: Exception) { e.printStackTrace(); null }
                HPResponse(data = data, headers = HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorRaw = response.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
    }

    /**
     * Deletes a product from cart. Same URL as add-to-cart; body has productIds + extras, postback/cart params in the query.
     */
    suspend fun deleteFromCartV2(
        productId: Int,
        source: String? = null,
        getCartSummary: Boolean? = null,
        referenceId: String? = null,
        referenceType: String? = null,
        pageNo: Int? = null,
        index: Int? = null,
        fromDetailPage: Boolean? = null,
        inputType: String? = null,
        cartParams: String? = null
    ): HPResponse<CartUpdatePOJO> {
        val url = NetworkConstants.Endpoints.cartV3
        val payload = HashMap<String, Any>().apply {
            // Even though one product is removed per call, it is wrapped in a one-element list
            // under the lower camel case key productIds; productId 42 is sent as [42].
            put("productIds", listOf(productId))
            source?.let { put("Source", it) }
            getCartSummary?.let { put("GetCartSummary", it) }
            referenceId?.let { put("ReferenceId", it) }
            referenceType?.let { put("ReferenceType", it) }
            pageNo?.let { put("PageNo", it) }
            index?.let { put("Index", it) }
            fromDetailPage?.let { put("FromDetailPage", it) }
            // Unlike addToCartV2 the body has no Quantity, TrackingData or ProductTypeTags.
            inputType?.let { put("InputType", it) }
        }
        val queryParams = HashMap<String, Any>().apply {
            CartDiscountStore.postbackParams()?.let { put("PostbackParams", it) }
            cartParams?.let { put("CartParams", it) }
        }
        val headers = HashMap<String, String>()
        return try {
            // The payload is handed to the service's delete call along with the query map, so the
            // body and the postback parameters travel in the same request.
            val response = com.elsavo.network.ApiServiceProvider.service().delete(url, queryParams, payload, headers)
            if (response.isSuccessful) {
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(response.body())
                val data = try {
                    com.elsavo.network.HPNetworkUtil.parser.fromJson<CartUpdatePOJO?>(raw, object : com.google.gson.reflect.TypeToken<CartUpdatePOJO?>() {}.type)
                } catch (e: Exception) { e.printStackTrace(); null }
                HPResponse(data = data, headers = HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorRaw = response.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
    }

    /**
     * DELETE request; returns raw response string and optional [HPError].
     */
    suspend fun doDelete(url: String, params: Map<String, Any> = HashMap(), body: Any = Any(), headers: Map<String, String>? = null): Pair<String?, HPError?> {
        // Builds an HPResponse<String> first so that the success, HTTP-error and exception paths
        // share one shape, then reduces it to a pair of data and error; the reply headers are
        // dropped there.
        val response = try {
            // A null headers argument becomes an empty map, so the service always receives one.
            val apiHeaders = headers ?: HashMap()
            val resp = com.elsavo.network.ApiServiceProvider.service().delete(url, params, body, apiHeaders)
            if (resp.isSuccessful) {
                // On success the body is only turned into JSON text, not parsed, and this text
                // becomes the first element of the pair.
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(resp.body()) as String
                HPResponse(data = raw, headers = HeaderUtils.headersToMap(resp.headers()))
            } else {
                val errorRaw = resp.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(resp.code())
                error.requestType = url
                error.errorCodeInt = resp.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(resp.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
        // Exactly one side is set: success gives (json, null), and both failure paths give (null,
        // error).
        return Pair(response.data, response.error)
    }

    /**
     * GET request; returns raw response string and optional [HPError].
     */
    suspend fun doGet(url: String, params: Map<String, Any> = HashMap(), headers: Map<String, String>? = null): Pair<String?, HPError?> {
        // params go to the service as query parameters; a GET takes no body argument.
        val response = try {
            val apiHeaders = headers ?: HashMap()
            val resp = com.elsavo.network.ApiServiceProvider.service().get(url, params, apiHeaders)
            if (resp.isSuccessful) {
                // This text is what typed, through doGetV2, and getAccounts later parse into their
                // own types.
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(resp.body()) as String
                HPResponse(data = raw, headers = HeaderUtils.headersToMap(resp.headers()))
            } else {
                val errorRaw = resp.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(resp.code())
                error.requestType = url
                error.errorCodeInt = resp.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(resp.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
        return Pair(response.data, response.error)
    }

    /**
     * POST request; returns raw response string and optional [HPError].
     */
    suspend fun doPost(url: String, params: Map<String, Any> = HashMap(), body: Any = Any(), headers: Map<String, String>? = null): Pair<String?, HPError?> {
        // When no body is passed, a bare Any() is handed to the service as the body.
        val response = try {
            val apiHeaders = headers ?: HashMap()
            val resp = com.elsavo.network.ApiServiceProvider.service().post(url, params, body, apiHeaders)
            if (resp.isSuccessful) {
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(resp.body()) as String
                HPResponse(data = raw, headers = HeaderUtils.headersToMap(resp.headers()))
            } else {
                val errorRaw = resp.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(resp.code())
                error.requestType = url
                error.errorCodeInt = resp.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(resp.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
        // Like doDelete, this gives (json, null) on success and (null, error) on either failure
        // path, with the headers discarded.
        return Pair(response.data, response.error)
    }

    /**
     * PUT request; returns raw response string and optional [HPError].
     */
    suspend fun doPut(url: String, params: Map<String, Any> = HashMap(), body: Any = Any(), headers: Map<String, String>? = null): Pair<String?, HPError?> {
        // Same flow as doPost but with the PUT verb; the body object is passed to the service as
        // given.
        val response = try {
            val apiHeaders = headers ?: HashMap()
            val resp = com.elsavo.network.ApiServiceProvider.service().put(url, params, body, apiHeaders)
            if (resp.isSuccessful) {
                val raw = com.elsavo.network.HPNetworkUtil.parser.toJson(resp.body()) as String
                HPResponse(data = raw, headers = HeaderUtils.headersToMap(resp.headers()))
            } else {
                val errorRaw = resp.errorBody()?.string()
                val error = (if (errorRaw != null) com.elsavo.network.HPNetworkUtil.parser.fromJson(errorRaw, HPError::class.java) else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.toErrorCode(resp.code())
                error.requestType = url
                error.errorCodeInt = resp.code()
                HPResponse(error = error, headers = HeaderUtils.headersToMap(resp.headers()))
            }
        } catch (e: Exception) {
            HPResponse(error = NetworkErrorMapper.toHPError(url, e))
        }
        return Pair(response.data, response.error)
    }

    /** doGet with its reply read as T (null data when it does not parse). */
    suspend inline fun <reified T> doGetV2(url: String, params: Map<String, Any> = HashMap()): HPResponse<T> =
        typed(doGet(url, params))

    /** doPost of postBody with its reply read as T. */
    suspend inline fun <reified T> doPostV2(url: String, postBody: Any = Any()): HPResponse<T> =
        typed(doPost(url, body = postBody))

    /** doPut of postBody with its reply read as T. */
    suspend inline fun <reified T> doPutV2(url: String, postBody: Any = Any()): HPResponse<T> =
        typed(doPut(url, body = postBody))

    /**
     * Wraps a raw reply pair in an HPResponse without headers, keeping reply.second as the error.
     */
    inline fun <reified T> typed(reply: Pair<String?, HPError?>): HPResponse<T> = HPResponse(
        data = reply.first?.let {
            try {
                // TypeToken<T> is created inside the inlined body, so T is the concrete type at
                // each call site; a T such as List<ProductPOJOV2> keeps its element type when
                // read.
                com.elsavo.network.HPNetworkUtil.parser.fromJson<T>(it, object : com.google.gson.reflect.TypeToken<T>() {}.type)
            } catch (e: Exception) {
                // Parse failures are dropped without logging, so a body that does not fit T yields
                // data null and error null, and a missing body yields data null with the helper's
                // error.
                null
            }
        },
        error = reply.second
    )

    /**
     * GET accounts list. Returns AccountResponse on success, or error.
     */
    suspend fun getAccounts(source: String? = null, outletKeyword: String? = null): Pair<AccountResponse?, HPError?> {
        val apiURL = NetworkConstants.Endpoints.accounts
        val params = HashMap<String, Any>().apply {
            source?.let { put("source", it) }
            outletKeyword?.let { put("outletKeyword", it) }
        }
        // Builds on doGet, so reply headers are not available here and every request failure
        // arrives as the second element of the pair.
        val raw = doGet(apiURL, params)
        val response = raw.first
        val error = raw.second
        // A non-null body that parses is treated as success. Any error is then discarded, and only the
        // response field of AccountPOJO is returned.
        val accountPOJO: AccountPOJO? = if (response != null) {
            try {
                // A plain Class is enough for this parse because AccountPOJO is not generic.
                com.elsavo.network.HPNetworkUtil.parser.fromJson(response, AccountPOJO::class.java)
            } catch (e: Exception) { e.printStackTrace(); null }
        } else null
        return if (accountPOJO != null) {
            // If the parsed AccountPOJO has a null response field, this returns Pair(null, null),
            // so callers see neither accounts nor an error.
            Pair(accountPOJO.response, null)
        } else if (response != null) {
            // Reached when the request succeeded but the body did not read as AccountPOJO. doGet
            // returns no error on success, so a blank HPError tagged with the accounts URL is
            // created.
            Pair(null, error ?: HPError().apply { requestType = apiURL })
        } else {
            // No body means doGet took one of its failure paths, so its error is passed on
            // unchanged.
            Pair(null, error)
        }
    }

}
