/*
 * A view model for a bottom-tab host screen. Its main path is resume(): it signs the user in,
 * stores the user, token and outlet, reloads config, may switch outlet and run again, then loads
 * the tab catalog (from a bundled asset for a custom source app, from the network otherwise),
 * preloads tab images and publishes a TabsInfo. Tab state, such as the selected tab, the tab data
 * and the pending navigation data placed by readScreenSource, lives on the TabManager interactor
 * set in init. Network calls go through the inline request helper, which sets the shared ApiClient
 * headers and re-reads each body through Gson into the requested type. Other entry points refresh
 * the credits badge, the cart count and config, and report tab changes through ObservableData
 * fields.
 */
package app.navigation.tabs

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.analytics.CleverTapTracker
import app.base.BaseViewModel
import app.melneren.ImageUtils
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.DeliveryTimeCache
import app.elsavo.utilities.ElsaVoManager
import app.elsavo.utilities.ObservableData
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.nullIfBlank
import app.elsavo.utilities.toRequestError
import app.elsavo.utilities.toSingleValueMap
import app.model2.BottomTabsResponse
import app.model2.CartItemsPojo
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.network.NetworkConstants
import app.model2.ConfigPOJO
import com.elsavo.app.v2.beans.ConfigPOJO as V2ConfigPOJO
import com.elsavo.app.v2.utilities.GetConfigTask
import app.model2.FireBaseData
import app.model2.NotificationOutletData
import app.model2.SignedInUserResponse2
import app.networking.ApiClient
import app.networking.ApiEndpoints
import coachmark.CoachMarkManager
import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.utilities.SessionTracker
import com.elsavo.network.HPApiService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import retrofit2.Response
import com.google.gson.reflect.TypeToken as TypeReference
import java.io.IOException
import kotlin.reflect.KClass

/**
 * Drives the bottom-tab host. Fetches sign-in state, config, and tab catalog,
 * then publishes the resolved tab list plus selection updates.
 */
class HPTabsVM(val app: Application) : BaseViewModel<BaseHPRepository, TabManager>(app) {

    /**
     * Emitted once for each completed resume, carrying the catalog colors, the tab list and the
     * index of the selected tab.
     */
    val tabsLiveData = ObservableData<TabManager.TabsInfo?>()
    val tabIndexLiveData = ObservableData<Int>()
    /**
     * Emits null after onRestart has reloaded config.
     */
    val restartLiveData = ObservableData<Any>()
    /**
     * Despite its name, this carries true when the signed-in account has a non-blank
     * tcSignedDated, and false otherwise.
     */
    val loadingLiveData = ObservableData<Boolean>()
    val creditsLiveData = ObservableData<TabManager.Tab.TabCredit>()
    /**
     * Holds the navigation-state object whose outlet switch has already succeeded. resume compares
     * against it by reference so the same state cannot trigger a second switch and loop through
     * resume again.
     */
    private var switchedNavState: FireBaseData? = null

    /**
     * The repository and interactor are set here, before any other method reads them.
     */
    init {
        setRepository(BaseHPRepository())
        setInteractor(TabManager())
    }

    override fun readScreenSource(extras: Bundle?) {
        super.readScreenSource(extras)
        interactor.apply {
            selectedTab = findTabBySimpleName(extras?.getString("DEFAULT_TAB_VALUE"))
            // The safe cast turns a parcelable of any other type into null.
            bottomNavState = extras?.getParcelable<Parcelable>("data") as? FireBaseData
            // Removing the extra means a later read of the same Bundle finds no pending state.
            extras?.remove("data")
        }
    }

    /**
     * Runs an API call and wraps the parsed body, or the mapped error, in an [HpResponse].
     */
    private suspend inline fun <reified T> request(
        url: String,
        call: suspend HPApiService.() -> Response<*>
    ): HpResponse<T> {
        // Headers are rebuilt for every call and stored on the shared ApiClient before the call
        // runs.
        val headers = RequestHeaders.buildHeaders()
        ApiClient.headers = headers
        val result: HpResponse<T> = try {
            val response = ApiClient.apiService.call()
            if (response.isSuccessful) {
                // The body is serialized back to JSON so it can be read into T whatever type the
                // service returned.
                val json = Gson().toJson(response.body())
                // For T = String the JSON text itself is returned, which lets fetchConfigData
                // parse one reply into two beans.
                val data: T? = if (T::class == String::class) {
                    json as T
                } else {
                    try {
                        // The anonymous TypeToken subclass keeps T's full generic type. A body
                        // that does not fit T gives null data with no error.
                        Gson().fromJson<T>(json, object : TypeReference<T>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                }
                HpResponse(data, null, toSingleValueMap(response.headers()))
            } else {
                // An empty error body makes Gson return null, which falls back to a fresh
                // RequestError. Malformed error JSON throws into the outer catch.
                val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                val requestError = (if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null)
                    ?: RequestError()
                requestError.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                requestError.requestType = url
                HpResponse<T>(null, requestError, toSingleValueMap(response.headers()))
            }
        } catch (e: Exception) {
            // Thrown exceptions are mapped together with the url, and no response headers are
            // kept.
            HpResponse<T>(null, NetworkErrorMapper.errorResponse(url, e), null)
        }
        NetworkErrorMapper.logFailure(url, result.hpError)
        return result
    }

    /**
     * The config is fetched once as raw JSON and parsed separately into the app's ConfigPOJO and
     * the v2 bean.
     */
    private suspend fun fetchConfigData() {
        val url = ApiEndpoints.configUrl()
        val json = request<String>(url) { get<Any>(url, HashMap<String, Any>()) }.data
        // A malformed reply becomes null through parseOrNull, so both caches receive null instead
        // of the call throwing.
        val config = json?.let { parseOrNull(it, ConfigPOJO::class.java) }
        RatingMetaCache.setRatingMeta(config?.response)
        // The v2 screens (account deletion, location check, app update) read the same answer in
        // their own bean, through GetConfigTask.
        GetConfigTask.setConfigResponse(json?.let { parseOrNull(it, V2ConfigPOJO::class.java) }?.response)
    }

    private fun <T> parseOrNull(json: String, type: Class<T>): T? = try {
        Gson().fromJson(json, type)
    } catch (e: Exception) {
        null
    }

    /**
     * Switches to the outlet carried by the pending navigation data.
     * Returns true when the switch request succeeded.
     */
    private suspend fun handleSwitchOutlet(): Boolean {
        // outletData is a JSON string. If it is missing, or has no defaultOutletId, the method
        // returns false without a network call.
        val outletInfo = interactor.bottomNavState?.outletData?.let {
            Gson().fromJson(it, NotificationOutletData::class.java)
        } ?: return false
        val outletId = outletInfo.defaultOutletId ?: return false

        val url = ApiEndpoints.switchOutletUrl()
        val body = hashMapOf("outletId" to outletId)
        // Success is judged only by a non-null string. Gson writes a null body as the text "null",
        // so any successful HTTP reply counts.
        val resp = request<String>(url) { post<Any>(url, HashMap<String, Any>(), body) }.data

        return if (resp != null) {
            // The previous outlet id is read before being overwritten, because refreshSession
            // receives it.
            val oldOutletId = AppPreferences.userOutletId
            AppPreferences.userOutletId = outletId
            SessionTracker.refreshSession(oldOutletId)
            CleverTapTracker.pushUserProfile()
            outletInfo.outletSwitchToast?.nullIfBlank()?.let { snackbarMessage.value = it }
            true
        } else {
            false
        }
    }

    /**
     * If Home is already selected, a null actionResult is emitted. Otherwise Home's index is sent
     * through selectTab.
     */
    fun ensureTabSelected() {
        if (interactor.selectedTab is TabManager.Tab.HomeTab) {
            actionResult.value = null
        } else {
            selectTab(TabManager.Tab.HomeTab::class)
        }
    }

    fun onRefreshScreen(refreshSource: String?) {
        // Only a wallet recharge in the default source app triggers a refresh, and the whole tab
        // catalog is fetched again just for the credits badge.
        if (refreshSource == "WALLET_RECHARGE" &&
            ElsaVoManager.sourceApp is ElsaVoManager.AppSource.DefaultSource
        ) {
            viewModelScope.launch(scopeContext) {
                val url = ApiEndpoints.bottomTabsUrl()
                // The badge of the first remote ELSAVO_CREDITS tab is copied onto every local
                // tab of that type. With no such remote tab, nothing is emitted.
                val credit = request<BottomTabsResponse>(url) { get<Any>(url, HashMap<String, Any>()) }.data
                  ?.response?.tabs
                   ?.filter { it.action?.actionType == "ELSAVO_CREDITS" }
                   ?.getOrNull(0)
                  ?.also { bt ->
                      interactor.tabsData?.tabs
                          ?.filter { it.action?.actionType == "ELSAVO_CREDITS" }
                          ?.forEach { it.badge = bt.badge }
                  } ?: return@launch
               creditsLiveData.value = TabManager.Tab.TabCredit(credit)
            }
        }
    }

    fun onRestart() {
        // Config is reloaded before the restart signal, so observers restart with fresh config.
        viewModelScope.launch(scopeContext) {
            fetchConfigData()
            restartLiveData.value = null
        }
    }

    fun onTabSelected(index: Int) {
        // The index is used directly as a position in interactor.tabs. Tracking is sent only when
        // the tab has trackingParams.
        interactor.selectedTab = interactor.tabs[index]
        interactor.selectedTab?.tabItem?.action?.trackingParams?.let {
            AnalyticsTracker.actionTracking(it)
        }
    }

    fun resume() {
        viewModelScope.launch(scopeContext) {
            loading.value = true
            val userResp = repository.signInUserV2()
            // The v2 repository reads the reply into its own bean; the store keeps the app's form.
            val user = userResp.data?.response
                ?.let { Gson().fromJson(Gson().toJson(it), SignedInUserResponse2::class.java) }
            // If there is no user, the error is published, loading is cleared and none of the
            // later steps run.
            if (user == null) {
                error.value = userResp.error?.toRequestError()
                loading.value = false
                return@launch
            }

            // This is checked before saving, so it is true only when no user was stored before
            // this call.
            val isFirstLogin = SignedInUserStore.signedInUser == null
            SignedInUserStore.saveSignedInUser(user)
            // The stored token is replaced only by a non-blank one.
            if (!user.authorization.isNullOrBlank()) {
                AppPreferences.userAuthToken = user.authorization
            }
            user.outlet?.id?.toLong()?.let { AppPreferences.userOutletId = it }

            fetchConfigData()

            // backButtonVisible works as a one-time flag here: the first resume sets it and syncs
            // the Firebase token, and later resumes skip both.
            if (!interactor.backButtonVisible) {
                interactor.backButtonVisible = true
                ElsaVoManager.syncFirebaseToken()
            }

            runSessionRefresh()
            SessionTracker.refreshSession()
            // The profile is pushed when the preference flag is set, or on the first sign-in.
            if (AppPreferences.consumeCtProfileFlag || isFirstLogin) {
                CleverTapTracker.pushUserProfile()
            }

            // The && chain calls handleSwitchOutlet only in the default source app and only for a
            // nav state not already switched. Example: the first run with state S switches,
            // records S and resumes; the second run sees S === switchedNavState and goes on to
            // load tabs.
            val switchedOutlet =
                ElsaVoManager.sourceApp is ElsaVoManager.AppSource.DefaultSource &&
                    interactor.bottomNavState !== switchedNavState && handleSwitchOutlet()
            if (switchedOutlet) {
                switchedNavState = interactor.bottomNavState
                // The nested resume starts its own coroutine and clears loading itself. This run
                // returns without doing so.
                resume()
                return@launch
            }

            val mealPanda = !user.account?.tcSignedDated.isNullOrBlank()
            loadingLiveData.value = mealPanda

            interactor.apply {
                // For a custom source app the tabs come from a bundled asset. A missing asset or
                // JSON that does not parse leaves tabsData null.
                tabsData = when (ElsaVoManager.sourceApp) {
                    is ElsaVoManager.AppSource.CustomSource -> {
                        val tabsJson = try {
                            getApplication<Application>().assets.open("partner_app_tabs.json")
                                .bufferedReader().use { it.readText() }
                        } catch (e: IOException) {
                            null
                        }
                        val partnerTabs: BottomTabsResponse? = if (tabsJson != null) {
                            try {
                                Gson().fromJson<BottomTabsResponse>(
                                    tabsJson,
                                    object : TypeReference<BottomTabsResponse>() {}.type
                                )
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                        partnerTabs?.response
                    }
                    is ElsaVoManager.AppSource.DefaultSource -> {
                        val url = ApiEndpoints.bottomTabsUrl()
                        request<BottomTabsResponse>(url) { get<Any>(url, HashMap<String, Any>()) }.data?.response
                    }
                }

                ActionNavigator.setPopupQueue(tabs)
                CoachMarkManager.setSteps(tabs)

                // Both the normal and selected image of each tab are collected.
                val imageUrls = ArrayList<String>().apply {
                    tabsData?.tabs?.forEach { tab ->
                        tab.image?.let { add(it) }
                        tab.selectedImage?.let { add(it) }
                    }
                }

                // The preload is awaited, so tabs are published only after it returns.
                ImageUtils.preloadImagesAwait(app.applicationContext, imageUrls)

                val indicator = tabsData?.indicatorColor
                val unselected = tabsData?.titleColor
                val selected = tabsData?.selectedTitleColor
                val tabsList = tabs
                // The selected tab is located by its class's simple name.
                val selectedIndex = indexOfTabByName(selectedTab?.javaClass?.simpleName)
                tabsLiveData.value =
                    TabManager.TabsInfo(indicator, unselected, selected, tabsList, selectedIndex)

                // With no pending coach marks, or outside the default source app, notification
                // handling starts at once. Otherwise it waits 3 s and emits refresh first.
                if (ElsaVoManager.sourceApp !is ElsaVoManager.AppSource.DefaultSource ||
                    !CoachMarkManager.hasPendingMarks()
                ) {
                    runNotificationHandling()
                    return@apply
                } else {
                    delay(3000)
                    refresh.value = null
                    runNotificationHandling()
                }

            }
            // Loading is cleared only after the tabs are published, which includes the 3 s wait in
            // the coach-mark case.
            loading.value = false
        }
    }

    /**
     * Clears and reloads the delivery-time cache for the signed-in user's outlet city.
     */
    private fun runSessionRefresh() {
        // Without a city id on the stored user's outlet, the delivery-time cache is left
        // unchanged.
        val cityId = SignedInUserStore.signedInUser?.outlet?.outletAddress?.cityId
        cityId?.let { id ->
            DeliveryTimeCache.apply {
                clearDeliveryTimes()
                updateDeliveryTimesFromNetwork(id)
            }
        }
    }

    /**
     * After a short delay, forwards any pending bottom-nav state received by `readScreenSource`
     * through `productState`; its redirection reports the chosen tab via `eventParams`.
     */
    private fun runNotificationHandling() {
        // This runs in its own coroutine, so resume does not wait for the 1 s delay.
        viewModelScope.launch(scopeContext) {
            delay(1000)
            interactor.bottomNavState?.run {
                // The redirection callback is set before productState is emitted, so it is in
                // place when observers act on the state.
                pendingState = ActionNavigator.RedirectionParam { _, screen ->
                    eventParams.value = mapOf("tab" to screen)
                }
                productState.value = this
                // Clearing the state means each piece of pending navigation data is forwarded at
                // most once.
                interactor.bottomNavState = null
            }
        }
    }

    private val cartUpdateLiveData = ObservableData<Boolean>()
    private var bottomBarHeightPx = 0f

    /**
     * The signed-in user's cart count changed: true after a count fetched from the server, false
     * when the stored count is shown again.
     */
    fun cartUpdateEvent(): ObservableData<Boolean> = cartUpdateLiveData

    /**
     * With isNetworkCall, fetches the cart (cartV3, as the cart screen does) and keeps its count
     * for the signed-in user; else shows the stored count again. A failed fetch changes nothing.
     */
    fun fetchCart(isNetworkCall: Boolean) {
        // The stored-count path emits false without touching any counts.
        if (!isNetworkCall) {
            cartUpdateLiveData.value = false
            return
        }
        viewModelScope.launch(scopeContext) {
            val url = NetworkConstants.Endpoints.cartV3
            val cart = request<CartItemsPojo>(url) { get<Any>(url, HashMap<String, Any>()) }.data?.response?.cart
            // A reply without a cart or cart count returns without emitting.
            val count = cart?.cartCount ?: return@launch
            // The count is written to both user stores so readers of either one see the same
            // value.
            SignedInUserStore.signedInUser?.cartProductsCount = count
            UserSession.signedInUser?.cartProductsCount = count
            cartUpdateLiveData.value = true
        }
    }

    fun refreshCart() = fetchCart(isNetworkCall = true)

    /** The height in px of the tabs' bar, which screens above it keep clear of. */
    fun bottomBarHeight(): Float = bottomBarHeightPx

    fun setBottomBarHeight(height: Float) {
        bottomBarHeightPx = height
    }

    /**
     * This only emits the index. interactor.selectedTab is changed later, in onTabSelected.
     */
    fun <T : TabManager.Tab> selectTab(tab: KClass<T>) {
        val idx = interactor.indexOfTabMatching(tab)
        tabIndexLiveData.value = idx
    }
}
