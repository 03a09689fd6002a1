/*
 * Base Android view model that screen view models extend. It holds a repository and an interactor
 * assigned after construction, and exposes one-shot SingleLiveEvent streams that the screen
 * observes. Network work runs in viewModelScope on the IO dispatcher with a shared exception
 * handler. endPointHandling picks an HTTP verb from EndPointData and sends a success body to
 * endPointSuccess, which parses a ResponseActionPOJO and feeds its action back through
 * redirection. redirection packs a CTAAction, extra keys and the page id into an HPMap, which the
 * private handleRedirection turns into a RedirectionAction2; repository and interactor must be set
 * before any method that reads them runs.
 */
package com.elsavo.app.v2.base

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * REPO and INTER are fixed by each subclass, so repository calls and interactor page-id and names
 * lookups are typed to that screen's own classes.
 */
open class BaseHPVM<REPO : BaseHPRepository, INTER : BaseHPInteractor>(application: Application) :
    AndroidViewModel(application) {

    /**
     * Both are lateinit, so reading either one before its setter has run throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var repository: REPO
    lateinit var interactor: INTER

    /** The forms the listing's view model assigns its repository and interactor with. */
    @JvmName("assignRepository")
    fun setRepository(repository: REPO) { this.repository = repository }

    @JvmName("assignInteractor")
    fun setInteractor(interactor: INTER) { this.interactor = interactor }
    private val sharedPreferences: SharedPreferences =
        application.getSharedPreferences(
            "WotuSharedPreference",
            Context.MODE_PRIVATE
        )

    val apiErrorEvent = SingleLiveEvent<HPError?>()
    /**
     * Posted by endPointHandling and by the out-of-stock notify call when a request fails; the
     * value can be null, for example when the repository call yields no result because the method
     * string was not recognised.
     */
    val errorEvent = SingleLiveEvent<HPError?>()
    /**
     * Set true just before a network call and false after it; the coroutine exception handler also
     * posts false, so a crash inside a call still clears the loader.
     */
    val loadingEvent = SingleLiveEvent<Boolean>()
    val dismissEvent = SingleLiveEvent<Boolean>()
    /**
     * Carries every navigation built in this class: the generic CTA actions, product details, the
     * similar-products popup, web views and the success popup.
     */
    val redirectionEvent = SingleLiveEvent<RedirectionController.RedirectionAction2>()

    val toastEvent = SingleLiveEvent<HPToastPOJO>()
    val firebaseEvent = SingleLiveEvent<FireBaseData>()
    val notificationEvent = SingleLiveEvent<PopupController.PopupNotification>()
    private val messageEvent = SingleLiveEvent<String>()
    private val titleEvent = SingleLiveEvent<String>()
    val productEvent = SingleLiveEvent<ProductV2?>()
    val progressEvent = SingleLiveEvent<Boolean>()
    val objectEvent = SingleLiveEvent<Any>()
    val trackingMapEvent = SingleLiveEvent<Map<String, Any>>()
    val payloadMapEvent = SingleLiveEvent<Map<String, Any>>()
    val productDetailEvent = SingleLiveEvent<ProductV2?>()
    val cartCountEvent = SingleLiveEvent<Int>()
    val quantityEvent = SingleLiveEvent<Int>()
    val toggleEvent = SingleLiveEvent<Boolean>()
    val pageTitleEvent = SingleLiveEvent<String?>()
    val refreshEvent = SingleLiveEvent<Boolean>()

    val analyticsMapEvent = SingleLiveEvent<Map<String, Any>?>()
    val cartDiscountPageEvent = SingleLiveEvent<CartDiscountPage?>()
    val couponPageEvent = SingleLiveEvent<CartDiscountPage?>()
    val referralPageEvent = SingleLiveEvent<CartDiscountPage?>()
    val loginRequiredEvent = SingleLiveEvent<Boolean>()
    val popupEvent = SingleLiveEvent<UniversalListPopupData?>()
    val offerPageEvent = SingleLiveEvent<CartDiscountPage?>()
    val bannerDiscountEvent = SingleLiveEvent<CartDiscountPage?>()
    val promoPageEvent = SingleLiveEvent<CartDiscountPage?>()


    /**
     * Empty hook that endPointHandling calls right after it posts errorEvent, passing the api
     * label the caller gave.
     */
    open fun onApiError(
        error: HPError?,
        api: String,
    ) {

    }

    /**
     * Called as a screen starts a new load. The screens show an error only as a toast or a retry
     * pop-up when it is posted, so no error state stays here to clear.
     */
    protected fun clearErrors() {}

    /** The listing's name for reading its arguments; the base reads the screen source. */
    open fun initArguments(bundle: Bundle?) = restoreScreenSource(bundle)

    /**
     * The page id set here is read back later as screenSource in redirection and as the source in
     * product-tap tracking.
     */
    open fun restoreScreenSource(bundle: Bundle?) {
        // A null bundle or missing key resets the page id to null.
        interactor.setPageId(bundle?.getString("SCREEN_SOURCE"))
    }

    /**
     * A null id from the utilities function becomes an empty string, so callers always get a
     * non-null value.
     */
    protected fun getUserId(): String {
        return com.elsavo.app.v2.utilities.getUserId()?.toString() ?: ""
    }

    /**
     * Null counts as 0, and tracking fires only when the cart goes from empty to non-empty: null
     * then 2 tracks, while 1 then 3 or 2 then 0 do not.
     */
    protected open fun onCartUpdated(
        oldCartAmount: Int?,
        newCartAmount: Int?,
    ) {
        val oldAmount: Int = oldCartAmount ?: 0
        val newAmount: Int = newCartAmount ?: 0
        if (oldAmount == 0 && newAmount >= 1) {
            trackCartInitiated()
        }
    }

    /**
     * The base keys come first and hpMap is merged into them, so callers can add the extra keys
     * that handleRedirection looks for, such as ProductId, Source or searchQueryPopup.
     */
    protected open fun redirection(
        ctaAction: CTAAction,
        hpMap: HPMap = JsonUtils.hpMapOf(),
        redirectionParam: RedirectionController.ActionTarget? = null,
    ) {
        val params = JsonUtils.hpMapOf(
            "actionType" to ctaAction.actionType,
            "actionData" to ctaAction.actionData,
            "trackingParams" to ctaAction.trackingParams,
            "redirectionParams" to redirectionParam,
            "screenSource" to interactor.getPageId(),
        )
        JsonUtils.putAll(params, hpMap)
        handleRedirection(params)
    }

    /** The name the screens' view models use for redirection with a CTA's action alone. */
    protected fun handleRedirection(ctaAction: CTAAction) = redirection(ctaAction)

    /**
     * The JsonObject is turned back into a string and parsed as ResponseActionPOJO; a null string
     * or a parse error counts as no action, and nothing is redirected unless the response carries
     * an action.
     */
    open fun endPointSuccess(
        successObj: JsonObject,
        api: String,
    ) {
        val json = JsonUtils.toJson(successObj)
        val response: ResponseActionPOJO? = if (json != null) {
            try {
                GsonProvider.gson.fromJson<ResponseActionPOJO>(
                    json,
                    object : TypeToken<ResponseActionPOJO>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val action = response?.response?.action
        if (action != null) redirection(action)
    }

    /**
     * Sends the map with the flag arguments false, false, true; trackEventValues sends an array
     * with true, false, false; tracking sends a map with its own flag first and false for the
     * other two.
     */
    fun trackEvent(
        eventName: String,
        eventMap: Map<String, Any?>?,
    ) {
        AnalyticsTracker.trackEventInternal(
            eventName,
            null,
            eventMap,
            false,
            false,
            true
        )
    }

    protected fun trackEventValues(
        eventName: String,
        eventValues: Array<String>?,
    ) {
        AnalyticsTracker.trackEventInternal(
            eventName,
            eventValues,
            null,
            true,
            false,
            false
        )
    }

    /**
     * Private shortcut to tracking that keeps the first flag at its default of false.
     */
    private fun cleverTapTracking(
        eventName: String,
        requestBody: Map<String, Any?>? = null,
    ) {
        tracking(eventName, requestBody)
    }

    fun tracking(
        eventName: String,
        requestBody: Map<String, Any?>? = null,
        userOpenedFromNewUser: Boolean = false,
    ) {
        AnalyticsTracker.trackEventInternal(
            eventName,
            null,
            requestBody,
            userOpenedFromNewUser,
            false,
            false
        )
    }

    /**
     * The name may be null; the result is true only when the interactor returns a list that
     * contains it.
     */
    fun isListed(name: String?): Boolean {
        // A null names list gives false rather than throwing.
        return interactor.getNames()?.contains(name) == true
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so any coroutine launched with
     * coroutineContext that throws ends here: the error is logged, the loader is cleared and a
     * retry toast is shown.
     */
    private class ExceptionHandler(private val vm: BaseHPVM<*, *>) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ElsaVoManager.logException(exception)
            vm.loadingEvent.postValue(false)
            vm.toastEvent.postValue(HPToastPOJO("Something went wrong, please retry"))
        }
    }

    /**
     * Work runs on Dispatchers.IO, which is why every event in this class is sent with postValue
     * rather than setValue.
     */
    protected val coroutineContext: CoroutineContext =
        Dispatchers.IO + ExceptionHandler(this)

    /** The name most callers use for endPointHandling. */
    fun handleEndPoint(endPointData: EndPointData?, source: String) = endPointHandling(endPointData, source)

    /**
     * When endpoint or method is null the coroutine returns before any loading is posted. The body
     * defaults to an empty JSONObject, and the GET branch ignores it.
     */
    fun endPointHandling(endPointData: EndPointData?, api: String = "") {
        viewModelScope.launch(coroutineContext) {
            val endpoint = endPointData?.endpoint ?: return@launch
            val method = endPointData.method ?: return@launch
            val body = endPointData.body ?: JSONObject()

            loadingEvent.postValue(true)

            // The match is case sensitive: "get" falls to else, gives null, and then loading goes
            // true and false and errorEvent and onApiError both receive null.
            val response = when (method) {
                "GET" -> repository.doGet(
                    NetworkConstants.Endpoints.BASE_URL + endpoint
                )

                "DELETE" -> repository.doDelete(
                    NetworkConstants.Endpoints.BASE_URL + endpoint, body = body
                )

                "POST" -> repository.doPost(
                    NetworkConstants.Endpoints.BASE_URL + endpoint, body = body
                )

                "PUT" -> repository.doPut(
                    NetworkConstants.Endpoints.BASE_URL + endpoint, body = body
                )

                else -> null
            }

            // Loading is turned off before the result is handled, so any redirection or error
            // happens with the loader already hidden.
            loadingEvent.postValue(false)

            // The response's first value is the success body string and its second value is the
            // error; success is judged only by first being non-null.
            val successBodyString = response?.first
            if (successBodyString != null) {
                // A body that is not a JSON object makes Gson throw here, and the coroutine
                // exception handler then shows the retry toast.
                val successObj = HPNetworkUtil.gson.fromJson(successBodyString, JsonObject::class.java)
                endPointSuccess(successObj, api)
            } else {
                val error = response?.second
                errorEvent.postValue(error)
                onApiError(error, api)
            }
        }
    }

    /**
     * A blank URL posts nothing. A blank header is left out, so with a null header and URL "u" the
     * action data is the JSON string of an object holding only WebViewURL "u", sent with an empty
     * argument array.
     */
    fun openWebView(header: String?, webViewURL: String?) {
        if (webViewURL.isNullOrBlank()) return

        val gson = HPNetworkUtil.gson
        val json = JsonObject().apply {
            if (!header.isNullOrBlank()) addProperty("Header", header)
            if (!webViewURL.isNullOrBlank()) addProperty("WebViewURL", webViewURL)
        }
        val actionData = gson.toJson(json)

        val map = actionData

        redirectionEvent.postValue(
            RedirectionController.RedirectionAction2(
                "WEB_VIEW",
                map,
                arrayOf<Any>()
            )
        )
    }

    /**
     * A missing or non-string actionType drops the redirection silently. Only the values that the
     * matching branch needs are read from the map.
     */
    private fun handleRedirection(paramsMap: HPMap) {
        val actionType = paramsMap.map["actionType"] as? String ?: return
        val actionData = paramsMap.map["actionData"] as? JsonElement
        val trackingParams = paramsMap.map["trackingParams"] as? JsonElement
        val redirectionParams = paramsMap.map["redirectionParams"] as? RedirectionController.ActionTarget
        val screenSource = paramsMap.map["screenSource"] as? String
        // A SEARCH_QUERY action opens the similar-products popup only when searchQueryPopup is
        // true; if the flag is absent it falls through to the generic branch below.
        if (actionType == "SEARCH_QUERY") {
            val isSearchQueryPopup = paramsMap.map["searchQueryPopup"] as? Boolean
            if (isSearchQueryPopup == true) {
                val searchQuery = actionData?.asJsonObject?.get("SearchQuery")?.asString
                // An empty search query or a missing headerText, source or analyticsSource ends
                // the call with nothing posted; the callback alone is optional.
                if (searchQuery.isNullOrEmpty()) return
                val headerText = paramsMap.map["headerText"] as? String ?: return
                val source = paramsMap.map["source"] as? String ?: return
                val analyticsSource = paramsMap.map["analyticsSource"] as? String ?: return
                val callback =
                    paramsMap.map["callback"] as? HPSimilarProductsFragment.DismissCallback
                val map = JsonUtils.toJson(trackingParams)
                // The arguments go in the order screenSource, popup data, callback, and the
                // tracking params travel separately as a JSON string.
                val args = arrayOf<Any?>(
                    screenSource,
                    HPSimilarProductsFragment.HPSimilarProductData(
                        searchQuery,
                        headerText,
                        source,
                        analyticsSource
                    ),
                    callback
                )
                redirectionEvent.postValue(
                    RedirectionController.RedirectionAction2(
                        "SIMILAR_PRODUCT_POPUP",
                        null,
                        args,
                        map
                    )
                )
                return
            }
        }
        // ProductId must be an Int and Source a String, or nothing is posted. For example, a click
        // with a null config puts a null ProductId here and ends the call, yet openProductDetails
        // still tracks product id -1.
        if (actionType == "PRODUCT_DETAILS") {
            val productId = paramsMap.map["ProductId"] as? Int ?: return
            val source = paramsMap.map["Source"] as? String ?: return
            val cyo = paramsMap.map["Customise"] as? CTA
            // The action data is rebuilt from only the id and source, so any actionData or
            // trackingParams on the CTA are not passed for product details.
            val map =
                JsonUtils.toJson(JsonUtils.toJsonObject("ProductId" to productId, "Source" to source))

            val args = arrayOf<Any?>(
                screenSource,
                cyo
            )
            redirectionEvent.postValue(
                RedirectionController.RedirectionAction2(
                    actionType,
                    map,
                    args
                )
            )
        } else {
            // Every other action type passes its action data and tracking params as JSON strings,
            // with screenSource as the only argument and redirectionParams last.
            val bundleString = JsonUtils.toJson(actionData)
            val map = JsonUtils.toJson(trackingParams)
            val args = arrayOf<Any?>(screenSource)

            redirectionEvent.postValue(
                RedirectionController.RedirectionAction2(
                    actionType,
                    bundleString,
                    args,
                    map,
                    redirectionParams
                )
            )
        }
    }

    private fun trackCartInitiated() {
        cleverTapTracking("hp_cart_initiated")
    }

    /**
     * The base handles no activity results and returns false; subclasses override it to claim
     * results.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    /** The cart item widget's name for handleWidgetAction. */
    fun <T> onWidgetAction(action: String, config: T) = handleWidgetAction(action, config)

    /**
     * Unknown actions are ignored. A config of the wrong type becomes null through as?, and each
     * handler tolerates null.
     */
    open fun <T> handleWidgetAction(action: String, config: T) {
        when (action) {
            "ACTION_HORIZONTAL_CLICK" -> {
                openProductDetails(config as? HPHorizontalProductWidgetConfig)
            }

            "ACTION_HORIZONTAL_VIEW_SIMILAR_PRODUCT_CLICK" -> {
                handleViewSimilarProducts(config as? HPHorizontalProductWidgetConfig)
            }

            "ACTION_HORIZONTAL_VIEW_MORE_CTA_CLICK" -> {
                handleViewMoreCta(config as? HPHorizontalProductWidgetConfig)
            }

            "action_site_wide_cta_click" -> {
                handleSiteWideCtaClick(config as? HPSiteWideMessageWidgetConfig)
            }

            "ACTION_HORIZONTAL_OUT_OF_STOCK_NOTIFY_CLICK" -> {
                handleOutOfStockNotifyMeClick(config as? HPHorizontalProductWidgetConfig)
            }
        }
    }

    /**
     * Goes through redirection with the PRODUCT_DETAILS type, so the id, source and customise CTA
     * reach handleRedirection as extra map keys.
     */
    private fun openProductDetails(config: HPHorizontalProductWidgetConfig?) {
        redirection(
            CTAAction("PRODUCT_DETAILS"),
            JsonUtils.hpMapOf(
                "ProductId" to config?.product?.productId,
                "Source" to config?.source,
                "Customise" to config?.product?.customiseCTA
            )
        )
        trackProductTap(config?.product?.productId ?: -1)
    }

    /**
     * A null page id is tracked as an empty string, so the map never holds a null source.
     */
    private fun trackProductTap(productId: Int) {
        cleverTapTracking(
            "hp_product_tap",
            hashMapOf(
                "product_id" to productId,
                "source" to (interactor.getPageId() ?: "")
            )
        )
    }

    /**
     * Nothing happens without a CTA action. The popup keys only take effect when that action's
     * type is SEARCH_QUERY; for other types the generic branch ignores them.
     */
    private fun handleViewSimilarProducts(config: HPHorizontalProductWidgetConfig?) {
        val action = config?.product?.similarItemsCTA?.action
        action?.let {
            redirection(
                it, JsonUtils.hpMapOf(
                    "searchQueryPopup" to true,
                    "headerText" to "Similar items for you",
                    "source" to SIMILAR_PRODUCTS,
                    "analyticsSource" to SIMILAR_PRODUCTS_ANALYTICS_SOURCE
                )
            )
        }

    }

    private fun handleViewMoreCta(config: HPHorizontalProductWidgetConfig?) {
        val action = config?.product?.viewMoreCTA?.action
        action?.let {
            redirection(
                it, JsonUtils.hpMapOf(
                    "searchQueryPopup" to true,
                    "headerText" to "Similar items for you",
                    "source" to SIMILAR_PRODUCTS,
                    "analyticsSource" to SIMILAR_PRODUCTS_ANALYTICS_SOURCE
                )
            )
        }
    }

    /**
     * Passes no extra keys, so the banner's CTA always follows the generic or product-details
     * branch of handleRedirection, never the popup.
     */
    private fun handleSiteWideCtaClick(config: HPSiteWideMessageWidgetConfig?) {
        val action = config?.banner?.body?.primaryCTA?.action
        action?.let {
            redirection(
                it, JsonUtils.hpMapOf()
            )
        }
    }

    /**
     * A missing product id returns before loading is posted, so no loader is shown. The request
     * goes straight to the API service, and this block builds the HPResponse itself.
     */
    private fun handleOutOfStockNotifyMeClick(config: HPHorizontalProductWidgetConfig?) {
        viewModelScope.launch(coroutineContext) {
            val productId = config?.product?.productId ?: return@launch
            loadingEvent.postValue(true)

            // fails early when the repository has not been set
            repository
            val endpoint = NetworkConstants.Endpoints.productNotify
            val params = hashMapOf<String, Any?>(
                "Source" to config.source,
                "ProductId" to productId
            )
            val headers = HashMap<String, Any>()
            val errorMapper = NetworkErrorMapper

            val response: HPResponse<JsonObject> = try {
                val result = ApiServiceProvider.apiService.post(
                    endpoint,
                    headers,
                    params,
                    HashMap<String, String>()
                )
                // The body is serialised and parsed back as a JsonObject; a parse failure is
                // printed and leaves data null while the response headers are still kept.
                if (result.isSuccessful) {
                    val body = HPNetworkUtil.gson.toJson(result.body())
                    val data: JsonObject? = try {
                        HPNetworkUtil.gson.fromJson<JsonObject>(
                            body,
                            object : TypeToken<JsonObject>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toHeaderMap(result.headers()))
                } else {
                    val errorString = result.errorBody()?.string()
                    // An unreadable or missing error body falls back to an empty HPError, which is
                    // then filled in: a 404 sets statusCode 404, url to the notify endpoint and
                    // errorType from the mapper.
                    val error = (if (errorString != null) {
                        HPNetworkUtil.gson.fromJson(errorString, HPError::class.java)
                    } else {
                        null
                    }) ?: HPError()
                    error.errorType = errorMapper.getErrorType(result.code())
                    error.url = endpoint
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toHeaderMap(result.headers()))
                }
            } catch (e: Exception) {
                // Exceptions thrown by the call are mapped to an HPError with no headers, so the
                // coroutine exception handler does not see them.
                HPResponse(null, errorMapper.toHPError(endpoint, e), null)
            }

            // On success the popup's dismiss listener, not the request itself, calls
            // onOutOfStockNotified, so the hook runs only once the user closes the popup.
            if (response.isSuccess()) {
                redirectionEvent.postValue(
                    RedirectionController.RedirectionAction2(
                        "SUCCESS_POPUP", null, arrayOf<Any?>(
                            HPSuccessPopup.SuccessPopupData(
                                descriptionText = "We will notify you when it's back in stock.",
                            ),
                            object : HPSuccessPopup.DismissListener {
                                override fun onDismiss() {
                                    onOutOfStockNotified(config.product)
                                }
                            }
                        )
                    )
                )
            } else {
                errorEvent.postValue(response.error)
            }
            // Loading is cleared after the popup or error is posted, which is the reverse of the
            // order used in endPointHandling.
            loadingEvent.postValue(false)
        }
    }


    /**
     * Receives the product from the widget config that was clicked, which may be null.
     */
    protected open fun onOutOfStockNotified(product: ProductV2?) {
        // override this to handle the notfified event from current product
    }

    /**
     * The source and analytics labels sent with the similar-products popup from both the
     * view-similar and view-more clicks.
     */
    companion object {
        private const val SIMILAR_PRODUCTS = "SIMILAR_PRODUCTS"
        private const val SIMILAR_PRODUCTS_ANALYTICS_SOURCE = "similar_products"
    }

}
