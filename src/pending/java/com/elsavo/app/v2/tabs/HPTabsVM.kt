/*
 * Runs the bottom-tab host screen. On resume it signs the user in, stores the session and outlet
 * ids, loads config and may switch outlet from a pending notification payload. It then loads the
 * tab list and publishes colours, tabs and the selected position through tabsState. Tabs come from
 * the bottom-tabs endpoint when the session is Active, and from a bundled asset when it is
 * AuthenticatedState. The interactor holds the shared state: current tab, tabs response and
 * pending FireBaseData. restoreScreenSource fills it from the saved bundle, and resume later
 * consumes it through handleNotification, restoreDefaultTab and handleCta in that order.
 */
package com.elsavo.app.v2.tabs

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.HPUtils
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.analytics.AnalyticsHelper
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModePOJO
import com.elsavo.app.v2.beans.BottomTabsPOJO
import com.elsavo.app.v2.beans.ConfigPOJO
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.GenericVideoTrackingParams
import com.elsavo.app.v2.beans.SwitchOutletPOJO
import com.elsavo.app.v2.beans.TabsResponse
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.GetDeliveryTimeListTask
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SessionTracker
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.getSelectedOutletId
import com.elsavo.app.v2.utilities.hasUserChanged
import com.elsavo.app.v2.utilities.setSelectedOutletId
import com.elsavo.app.v2.utilities.setUserSessionId
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.reflect.KClass

/**
 * Unqualified members used below, such as loadingEvent, apiErrorEvent, redirectionEvent,
 * toastEvent, fireBaseDataEvent, tabReselectEvent, analyticsMapEvent and coroutineContext, come
 * through BaseHPVM and not from declarations in this class.
 */
class HPTabsVM(val app: Application) :
    BaseHPVM<BaseHPRepository, HPTabsInteractor>(app) {

    // ----------------------------
    // LiveData
    // ----------------------------
    val tabsState = SingleLiveEvent<HPTabsInteractor.TabsInfo>()
    /**
     * Position for the view to select. selectTab computes it from a tab class, and it is emitted
     * even when it equals the current position.
     */
    val tabIndex = SingleLiveEvent<Int>()
    /**
     * Emitted with null once onRestart's two config requests have returned, so only the fact of
     * the emission carries meaning.
     */
    val restartSignal = SingleLiveEvent<Boolean>()
    /**
     * Emits whether the signed-in account has a non-blank role. It is set once in each resume run
     * that does not restart for an outlet switch.
     */
    val hasEmail = SingleLiveEvent<Boolean>()
    /**
     * Set to true by handleCta just before it fires the CTA redirection; nothing in this class
     * sets it back.
     */
    val ctaLoading = SingleLiveEvent<Boolean>()
    /**
     * Carries the ELSAVO_CREDITS tab re-fetched after a wallet recharge, so the view can refresh
     * that tab's badge.
     */
    val creditsTab = SingleLiveEvent<HPTabsInteractor.Tab2.ElsavoCreditsTab>()
    /**
     * Written only by setTabsVisible.
     */
    val tabsVisible = SingleLiveEvent<Boolean>()

    // ----------------------------
    // Local UI state
    // ----------------------------
    private var diningOverride: Boolean = false
    /**
     * Filled from the saved bundle's "bottom_insets" float. It stays 0 when the bundle or the key
     * is missing.
     */
    private var bottomInsets: Float = 0f
    /**
     * The bundle from restoreScreenSource, kept so restoreDefaultTab can read DEFAULT_TAB_VALUE
     * after the tabs have loaded. It is cleared once the credit limit tab is restored.
     */
    private var savedBundle: Bundle? = null

    /**
     * repository and interactor are assigned before any public method can run, and every network
     * and tab step below depends on them.
     */
    init {
        repository = BaseHPRepository()
        interactor = HPTabsInteractor()
    }

    /**
     * Outside DINING_ANDROID this always returns true. Inside that mode it returns diningOverride,
     * which this class leaves at false. For example, appMode "DINING_ANDROID" gives false and any
     * other mode gives true.
     */
    fun isDiningMode(): Boolean {
        return if (ElsaVoManager.appMode == "DINING_ANDROID") {
            diningOverride
        } else {
            true
        }
    }

    fun getBottomInsets(): Float = bottomInsets

    // ----------------------------
    // Public functions
    // ----------------------------
    fun selectTab(tab: KClass<out HPTabsInteractor.Tab2>) {
        // indexOfTabMatching maps the tab class to its position in the interactor's current tab
        // list.
        tabIndex.value = interactor.indexOfTabMatching(tab)
    }

    /**
     * When Home is already current, a null emission on tabReselectEvent signals a reselect instead
     * of a switch. Otherwise selectTab moves to the Home tab.
     */
    fun openCtaRedirect() {
        if (interactor.getCurrentTab() is HPTabsInteractor.Tab2.HomeTab) {
            tabReselectEvent.value = null
        } else {
            selectTab(HPTabsInteractor.Tab2.HomeTab::class)
        }
    }

    /**
     * Reacts only to the WALLET_RECHARGE feature while the session is Active. It re-fetches the
     * bottom tabs just to refresh the credits badge, and any other feature name or session state
     * does nothing.
     */
    fun onRefreshScreenObserver(featureName: String?) {
        if (featureName == "WALLET_RECHARGE" &&
            ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active
        ) {
            viewModelScope.launch(coroutineContext) {
                val url = NetworkConstants.Endpoints.getBottomTabsUrl()
                val queryMap = HashMap<String, Any>()
                // Exceptions from the request, or from reading and parsing the error body, land in
                // the outer catch and become an HPResponse with a mapped error. A success body
                // that fails to parse gives null data and no error.
                val tabsApiResponse: HPResponse<BottomTabsPOJO> = try {
                    val apiResponse =
                        ApiServiceProvider.getApiService().get(url, queryMap, HashMap<String, String>())
                    if (apiResponse.isSuccessful) {
                        // The body is serialised back to JSON and parsed again with a TypeToken to
                        // get the typed BottomTabsPOJO.
                        val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                        val pojo: BottomTabsPOJO? = try {
                            HPNetworkUtil.getGson().fromJson(json, object : TypeToken<BottomTabsPOJO>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(pojo, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                    } else {
                        // The error body is read once as a string. When it is absent or Gson
                        // returns null for it, a fresh HPError is used instead.
                        val errorJson =
                            if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                        val error = (if (errorJson != null) {
                            HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                        } else {
                            null
                        }) ?: HPError()
                        // Message, URL and status code are always overwritten from the HTTP
                        // response, whatever the error body contained.
                        error.setErrorMessage(NetworkErrorMapper.getErrorMessage(apiResponse.code()))
                        error.setUrl(url)
                        error.setStatusCode(apiResponse.code())
                        HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
                    }
                } catch (e: Exception) {
                    HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
                }

                // Holds the TabsResponse of the fetched tab list, or null when the request or the
                // parse failed.
                val userSession = tabsApiResponse.getData()?.getResponse()

                // Only the first tab with the ELSAVO_CREDITS action is used. If there is none,
                // nothing is updated or emitted.
                val hpTab = userSession?.getTabs()?.filter {
                    it.getAction()?.getActionType() == "ELSAVO_CREDITS"
                }?.firstOrNull()

                if (hpTab != null) {
                    // The fetched badge is copied onto every cached tab whose action is
                    // ELSAVO_CREDITS. If two cached tabs have that action, both get the badge of
                    // the first fetched match.
                    interactor.getTabsResponse()?.getTabs()?.forEach {
                        if (it.getAction()?.getActionType() == "ELSAVO_CREDITS") {
                            it.setBadge(hpTab.getBadge())
                        }
                    }
                    // Emitted only when a credits tab was found in the fetched list.
                    creditsTab.value = HPTabsInteractor.Tab2.ElsavoCreditsTab(hpTab)
                }
            }
        }
    }

    /**
     * Config is fetched first and external config second, one after the other in the same
     * coroutine. Both catch their own errors, so restartSignal fires even when both requests fail.
     */
    fun onRestart() {
        viewModelScope.launch(coroutineContext) {
            fetchConfigData()
            callExternalConfigAPI()
            restartSignal.value = null
        }
    }

    /**
     * position must be a valid index into interactor.getTabs(), or the lookup throws. A click is
     * tracked only when the new current tab's action has tracking params.
     */
    fun onTabSelected(position: Int) {
        interactor.setCurrentTab(interactor.getTabs()[position])

        val tracking = interactor
            .getCurrentTab()
            ?.getBottomTab()
            ?.getAction()
            ?.getTrackingParams()

        if (tracking != null) {
            AnalyticsTracker.trackTabClick(tracking)
        }
    }

    fun resume() {
        viewModelScope.launch(coroutineContext) {
            // The early-return failure path and the normal end both set loading back to false. The
            // outlet-switch path leaves that to the nested resume call.
            loadingEvent.value = true

            // A null response body counts as sign-in failure: the error is emitted and the rest of
            // the flow is skipped.
            val response = repository.signInUserV2()
            val signedInResponse = response.getData()?.getResponse()

            if (signedInResponse == null) {
                apiErrorEvent.value = response.getError()
                loadingEvent.value = false
                return@launch
            }

            // This must be read before setSignedInUser replaces the stored user, or it would never
            // be true.
            val firstLaunch = UserSession.getSignedInUser() == null

            UserSession.setSignedInUser(signedInResponse)

            // Blank session ids are skipped so they do not overwrite a stored id.
            signedInResponse.getUserSessionId()?.let { sessionId ->
                if (sessionId.isNotBlank()) setUserSessionId(sessionId)
            }

            // The outlet id from sign-in becomes the selected outlet, converted to Long, before
            // any outlet-specific calls below.
            signedInResponse.getOutletDetails()?.getOutletId()?.let { outletId ->
                setSelectedOutletId(outletId.toLong())
            }

            // This finishes before the config request below starts.
            callExternalConfigAPI()

            // The config request runs alongside the session, delivery-time and outlet-switch
            // steps. It is awaited before CartDiscountStore reads the app mode from config.
            val configAsync = async { fetchConfigData() }

            // tabSwitchPending makes the session start run only on the first resume for this
            // interactor, because this class never resets the flag.
            with(interactor) {
                if (!isTabSwitchPending()) {
                    setTabSwitchPending(true)
                    when (ElsaVoManager.getSessionState()) {
                        is ElsaVoManager.SessionState.Active -> ElsaVoManager.startActiveSession()
                        is ElsaVoManager.SessionState.AuthenticatedState ->
                            ElsaVoManager.startAuthenticatedSession()
                    }
                }
            }

            // Refreshes delivery times for the newly stored user's city.
            refreshDeliveryTimes()

            // User properties are refreshed only on first launch or when hasUserChanged reports a
            // different user.
            if (hasUserChanged() || firstLaunch)
                AnalyticsHelper.updateUserProperties()

            SessionTracker.startSession()

            // A pending outlet switch restarts the whole flow for the new outlet
            val outletSwitched =
                ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active &&
                    handleSwitchOutlet()
            if (outletSwitched) {
                // Only the outlet info is dropped, so the re-run does not switch again but still
                // delivers the notification.
                interactor.getFireBaseData()?.setOutletData(null)
                // The nested resume starts its own config request, so this one is cancelled.
                configAsync.cancel()
                // Launches a fresh run and ends this one. Because the outlet info was cleared,
                // handleSwitchOutlet returns false next time, so this repeats at most once per
                // pending payload.
                resume()
                return@launch
            }

            hasEmail.value = !signedInResponse.getAccountDetails()?.getRole().isNullOrBlank()

            configAsync.await()

            // This must follow configAsync.await(), so the app mode comes from the config just
            // fetched.
            CartDiscountStore.setAppMode(GetConfigTask.getConfigResponse()?.getAppModeTrackingValue())

            // The async block below writes this, and it is read only after tabsDeferred has been
            // awaited.
            var tabsError: HPError? = null
            // Only an Active session requests remote tabs. For other states the deferred is null
            // and remoteTabsResponse stays null.
            val tabsDeferred =
                if (ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active) {
                    async {
                        val url = NetworkConstants.Endpoints.getBottomTabsUrl()
                        val queryMap = HashMap<String, Any>()
                        val tabsApiResponse: HPResponse<BottomTabsPOJO> = try {
                            val apiResponse =
                                ApiServiceProvider.getApiService().get(url, queryMap, HashMap<String, String>())
                            if (apiResponse.isSuccessful) {
                                val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                                val pojo: BottomTabsPOJO? = try {
                                    HPNetworkUtil.getGson()
                                        .fromJson(json, object : TypeToken<BottomTabsPOJO>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                HPResponse(pojo, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                            } else {
                                val errorJson =
                                    if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                                val error = (if (errorJson != null) {
                                    HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                                } else {
                                    null
                                }) ?: HPError()
                                error.setErrorMessage(NetworkErrorMapper.getErrorMessage(apiResponse.code()))
                                error.setUrl(url)
                                error.setStatusCode(apiResponse.code())
                                HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
                            }
                        } catch (e: Exception) {
                            HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
                        }

                        // An unsuccessful response records its error, but its data is still
                        // returned, which is null on failure.
                        if (!tabsApiResponse.isSuccess()) {
                            tabsError = tabsApiResponse.getError()
                        }
                        tabsApiResponse.getData()?.getResponse()
                    }
                } else {
                    null
                }
            val remoteTabsResponse: TabsResponse? = tabsDeferred?.await()

            // A tab fetch error is shown, but the flow continues and stores the null tabs
            // response.
            if (ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active &&
                tabsError != null
            ) {
                apiErrorEvent.value = tabsError
            }

            // As an expression this when must be exhaustive, so these two branches cover every
            // SessionState. AuthenticatedState reads tabs from an asset and Active uses the remote
            // result.
            interactor.setTabsResponse(
                when (ElsaVoManager.getSessionState()) {
                    is ElsaVoManager.SessionState.AuthenticatedState -> {
                        // Partner app tabs are bundled with the app
                        val context = getApplication<Application>()
                        // A missing asset (IOException) or bad JSON gives null, which leaves the
                        // interactor with a null tabs response.
                        val pojo: BottomTabsPOJO? = try {
                            val json = context.assets.open("partner_app_tabs.json")
                                .bufferedReader(Charsets.UTF_8)
                                .use { it.readText() }
                            try {
                                HPNetworkUtil.getGson()
                                    .fromJson(json, object : TypeToken<BottomTabsPOJO>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } catch (e: IOException) {
                            null
                        }
                        pojo?.getResponse()
                    }
                    is ElsaVoManager.SessionState.Active -> remoteTabsResponse
                }
            )
            // RedirectionController receives the tab list just stored, after either source.
            RedirectionController.setBottomTabs(interactor.getTabs())

            // Both the normal and the selected icon of each tab are collected for pre-caching, and
            // tabs without an icon add nothing.
            val imageUrls = ArrayList<String>()
            interactor.getTabsResponse()?.getTabs()?.forEach { tab ->
                tab.getImage()?.let { imageUrls.add(it) }
                tab.getSelectedImage()?.let { imageUrls.add(it) }
            }

            HPUtils.preCacheImages(app.applicationContext, imageUrls) {}

            // selectedPosition comes from the current tab's simple class name, which
            // restoreScreenSource may have set from DEFAULT_TAB_VALUE.
            tabsState.value =
                HPTabsInteractor.TabsInfo(
                    indicatorColor = interactor.getTabsResponse()?.getIndicatorColor(),
                    titleColor = interactor.getTabsResponse()?.getTitleColor(),
                    selectedTitleColor = interactor.getTabsResponse()?.getSelectedTitleColor(),
                    tabs = interactor.getTabs(),
                    selectedPosition =
                        interactor.getSelectedPosition(interactor.getCurrentTab()?.javaClass?.simpleName)
                )

            // handleNotification only launches and waits one second, so restoreDefaultTab and
            // handleCta run before the notification is delivered.
            handleNotification()
            restoreDefaultTab()
            handleCta()

            loadingEvent.value = false
        }
    }

    // ----------------------------
    // UI State functions
    // ----------------------------
    fun trackNotificationSetting(isEnabled: Boolean) {
        // The lowercase state string is the only value that differs between the two calls.
        val state = if (isEnabled) "enabled" else "disabled"
        // The event is tracked only when the params convert to non-null JSON.
        JsonUtils.toJson(
            GenericVideoTrackingParams(
                page_name = "notification",
                action_type = "app_open",
                state = state
            )
        )?.let {
            AnalyticsTracker.trackGenericEvent(it)
        }
    }

    fun setTabsVisible(visible: Boolean) {
        tabsVisible.value = visible
    }

    private fun setBottomInsets(value: Float) {
        bottomInsets = value
    }

    // ----------------------------
    // Screen source / bundle handling
    // ----------------------------
    override fun restoreScreenSource(bundle: Bundle?) {
        // The base class handles the bundle first, then this class reads its own keys from it.
        super.restoreScreenSource(bundle)

        savedBundle = bundle

        // A null bundle or a missing DEFAULT_TAB_VALUE passes null to findTabBySimpleName.
        interactor.setCurrentTab(
            interactor.findTabBySimpleName(
                bundle?.getString("DEFAULT_TAB_VALUE")
            )
        )

        // The notification payload is removed after reading, so it is not read again from this
        // same bundle.
        val fireBaseData = bundle?.getParcelable<FireBaseData>("data")
        interactor.setFireBaseData(fireBaseData)
        bundle?.remove("data")

        // A null bundle and a missing key both give 0f.
        setBottomInsets(bundle?.getFloat("bottom_insets", 0f) ?: 0f)
    }

    // ----------------------------
    // Endpoint success hooks
    // ----------------------------
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        // Only the SWITCH_APP_MODE API is handled, and every other api value is ignored.
        if (api == "SWITCH_APP_MODE") {
            // successObj is converted to a JSON string and then to AppModePOJO. A null string or a
            // parse failure gives null, and then nothing is emitted.
            val successJson = JsonUtils.toJson(successObj)
            val sessionResponse: AppModePOJO? = if (successJson != null) {
                try {
                    GsonProvider.getGson().fromJson(successJson, object : TypeToken<AppModePOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            val appModeResponse = sessionResponse?.getResponse()

            // With an express banner, its action becomes UniversalListPopupData. That is wrapped
            // as a UNIVERSAL_LIST_BOTTOM_SHEET FireBaseData under "data", the same key
            // restoreScreenSource reads.
            if (appModeResponse?.getExpressBanner() != null) {
                val actionJson = JsonUtils.toJson(appModeResponse.getExpressBanner()?.getAction())
                val action: UniversalListPopupData? = if (actionJson != null) {
                    try {
                        GsonProvider.getGson()
                            .fromJson(actionJson, object : TypeToken<UniversalListPopupData>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }

                val data = Bundle().apply {
                    putParcelable(
                        "data", FireBaseData(
                            null,
                            "UNIVERSAL_LIST_BOTTOM_SHEET",
                            JsonUtils.toJson(action),
                            null,
                            null,
                            null
                        )
                    )
                }

                // The HOME redirection fires only when the response has an app mode. Without one,
                // the banner bundle is dropped.
                appModeResponse.getAppMode()?.let {
                    CartDiscountStore.setAppMode(it)
                    redirectionEvent.value =
                        RedirectionController.RedirectionAction2(
                            deepLink = "HOME", extras = *arrayOf(data)
                        )
                }
            } else appModeResponse?.getAppMode()?.let {
                // With no banner, only the app mode is stored and HOME is opened without extras.
                CartDiscountStore.setAppMode(it)
                redirectionEvent.value =
                    RedirectionController.RedirectionAction2(deepLink = "HOME")
            }
        }
    }

    /**
     * The CTA comes from the signed-in user. Its action type becomes the deep link, and its action
     * data and tracking params are passed as JSON strings.
     */
    private fun handleCta() {
        val cta = UserSession.getSignedInUser()?.getActionData()
        if (cta != null) {
            ctaLoading.value = true
            redirectionEvent.value =
                RedirectionController.RedirectionAction2(
                    deepLink = cta.getActionType(),
                    deepLinkData = JsonUtils.toJson(cta.getActionData()),
                    initData = JsonUtils.toJson(cta.getTrackingParams())
                )
        }
    }

    /**
     * Only a saved CreditLimitTab name is handled here. equals on a null string returns false, so
     * with no bundle nothing happens.
     */
    private fun restoreDefaultTab() {
        val defaultTab = savedBundle?.getString("DEFAULT_TAB_VALUE")
        if (defaultTab.equals(HPTabsInteractor.Tab2.CreditLimitTab::class.java.simpleName)) {
            interactor.setCurrentTab(
                interactor.findTabBySimpleName(
                    savedBundle?.getString(
                        "DEFAULT_TAB_VALUE"
                    )
                )
            )
            selectTab(HPTabsInteractor.Tab2.CreditLimitTab::class)
            // The bundle is cleared so later resume runs do not select the credit limit tab again.
            // Clearing it also drops every other key in it.
            savedBundle?.clear()
        }
    }

    /**
     * The one-second delay makes this run after resume has finished its remaining steps, including
     * restoreDefaultTab and handleCta.
     */
    private fun handleNotification() {
        viewModelScope.launch(coroutineContext) {
            delay(1000L)

            // The listener is attached before the data is emitted, so a tab chosen by the
            // redirection is reported through analyticsMapEvent.
            val data = interactor.getFireBaseData()
            data?.setRedirection(
                RedirectionController.RedirectionListener { _, tab ->
                    analyticsMapEvent.value = mapOf("tab" to tab)
                }
            )

            if (data != null) {
                // For ENDPOINT and SWITCH_APP_MODE sources, the notification id holds EndPointData
                // JSON. Without a parsed value the payload is dropped.
                if (data.getSource() == "ENDPOINT" || data.getSource() == "SWITCH_APP_MODE") {
                    val response =
                        HPNetworkUtil.getGson().fromJson(data.getNotificationId(), EndPointData::class.java)

                    if (response == null) {
                        interactor.setFireBaseData(null)
                        return@launch
                    }

                    // Non-GET endpoints are only allowed when whitelisted in the config
                    if (response.getMethod() != "GET") {
                        // A missing or empty whitelist rejects every non-GET endpoint.
                        if (GetConfigTask.getConfigResponse()?.getWhitelistedUrls().isNullOrEmpty()) {
                            interactor.setFireBaseData(null)
                            return@launch
                        }
                        val whitelist = GetConfigTask.getConfigResponse()?.getWhitelistedUrls()
                        // The endpoint URL must appear in the whitelist.
                        if (whitelist != null && !whitelist.contains(response.getEndpoint())) {
                            interactor.setFireBaseData(null)
                            return@launch
                        }
                    }
                }
                // The payload is emitted once and then cleared from the interactor, so it is not
                // delivered again.
                fireBaseDataEvent.value = data
                interactor.setFireBaseData(null)
            }
        }
    }

    /**
     * Needs pending FireBaseData with outlet info, and returns false without a request when either
     * is missing. It returns true only when the switch POST yields parsed data.
     */
    private suspend fun handleSwitchOutlet(): Boolean {
        val fb = interactor.getFireBaseData() ?: return false
        val outletInfo = fb.getFirebaseOutletInfo() ?: return false

        val outletId = outletInfo.getOutletId()
        val url = NetworkConstants.Endpoints.getSwitchOutletUrl()
        // The POST body carries only the outlet id from the notification.
        val body = hashMapOf("outletId" to outletId)
        val queryMap = HashMap<String, Any>()
        val switchResponse: HPResponse<SwitchOutletPOJO> = try {
            val apiResponse =
                ApiServiceProvider.getApiService().post(url, queryMap, body, HashMap<String, String>())
            if (apiResponse.isSuccessful) {
                val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                val pojo: SwitchOutletPOJO? = try {
                    HPNetworkUtil.getGson().fromJson(json, object : TypeToken<SwitchOutletPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(pojo, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
            } else {
                val errorJson =
                    if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                val error = (if (errorJson != null) {
                    HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                } else {
                    null
                }) ?: HPError()
                error.setErrorMessage(NetworkErrorMapper.getErrorMessage(apiResponse.code()))
                error.setUrl(url)
                error.setStatusCode(apiResponse.code())
                HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
        }

        val postResponse = switchResponse.getData()

        if (postResponse != null) {
            // The old outlet id is read before it is overwritten, so SessionTracker can start the
            // new session with the previous outlet.
            val oldOutletId = getSelectedOutletId()
            setSelectedOutletId(outletId)
            SessionTracker.startSession(oldOutletId)
            AnalyticsHelper.updateUserProperties()

            // The notification's own message takes priority. The server's outlet-switch toast is
            // used only when the message is absent or formatMessage returns null.
            val msgFromFcm = outletInfo.getMsg()?.let { HeaderUtils.formatMessage(it) }
            if (msgFromFcm != null) {
                toastEvent.value = HPToastPOJO(msgFromFcm)
            } else {
                postResponse.getResponse()?.getOutletSwitchToast()?.let {
                    HeaderUtils.formatMessage(it)?.let { t ->
                        toastEvent.value = HPToastPOJO(t)
                    }
                }
            }

            return true
        }

        return false
    }

    /**
     * The delivery-time list is reset and re-fetched for the signed-in user's outlet city. Nothing
     * happens when any link in that chain is null.
     */
    private fun refreshDeliveryTimes() {
        UserSession.getSignedInUser()
            ?.getOutletDetails()
            ?.getOutletAddress()
            ?.getCityId()
            ?.let { cityId ->
                GetDeliveryTimeListTask.reset()
                GetDeliveryTimeListTask.fetch(cityId)
            }
    }

    /**
     * Posts an empty body to the external config endpoint. Every exception is caught here, so
     * callers carry on whatever the outcome.
     */
    private suspend fun callExternalConfigAPI() {
        val url = NetworkConstants.Endpoints.getExternalConfigUrl()
        val queryMap = HashMap<String, Any>()
        val body = Any()
        try {
            val apiResponse =
                ApiServiceProvider.getApiService().post(url, queryMap, body, HashMap<String, String>())
            if (apiResponse.isSuccessful) {
                val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                val configJson: JsonObject? = try {
                    HPNetworkUtil.getGson().fromJson(json, object : TypeToken<JsonObject>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(configJson, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
            } else {
                val errorJson =
                    if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                val error = (if (errorJson != null) {
                    HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                } else {
                    null
                }) ?: HPError()
                error.setErrorMessage(NetworkErrorMapper.getErrorMessage(apiResponse.code()))
                error.setUrl(url)
                error.setStatusCode(apiResponse.code())
                HPResponse<JsonObject>(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            HPResponse<JsonObject>(null, NetworkErrorMapper.mapException(url, e), null)
        }
    }

    /**
     * Fetches the config and hands its response to GetConfigTask. On failure, null is passed, and
     * later reads such as the whitelist check see that value.
     */
    private suspend fun fetchConfigData() {
        val url = NetworkConstants.Endpoints.getConfigUrl()
        val queryMap = HashMap<String, Any>()
        val configResponse: HPResponse<ConfigPOJO> = try {
            val apiResponse =
                ApiServiceProvider.getApiService().get(url, queryMap, HashMap<String, String>())
            if (apiResponse.isSuccessful) {
                val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                val pojo: ConfigPOJO? = try {
                    HPNetworkUtil.getGson().fromJson(json, object : TypeToken<ConfigPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(pojo, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
            } else {
                val errorJson =
                    if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                val error = (if (errorJson != null) {
                    HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                } else {
                    null
                }) ?: HPError()
                error.setErrorMessage(NetworkErrorMapper.getErrorMessage(apiResponse.code()))
                error.setUrl(url)
                error.setStatusCode(apiResponse.code())
                HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
        }

        // Called on every resume and restart run, so each run stores the latest config.
        GetConfigTask.setConfigResponse(configResponse.getData()?.getResponse())
    }
}
