package com.elsavo.app.v2.merchantonboarding

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.GetStatusPOJO
import com.elsavo.app.v2.beans.GetStatusResponse
import com.elsavo.app.v2.beans.LoginPOJO
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.isLoggedIn
import com.elsavo.app.v2.utilities.saveUser
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The merchant onboarding shared by its terms page (MerchantTCFragment) and its promotion page
 * (MerchantPromotionFragment): the host app's user (its id and token, from the arguments) is
 * checked against the onboarding status; a merchant to be onboarded sees the terms, whose
 * acceptance signs them up (Signup); one already onboarded is signed in (Login) and sent to the
 * tabs. The pages run the sign-in itself through HPLoginTask and report back here.
 */
class MerchantPromotionViewModel(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** What the terms page does next: wait, sign the user up, or sign them in; null when neither can be done. */
    sealed class LoginState {
        object Loading : LoginState()
        class Signup(val userId: String?, val token: String?, val source: String?, val metadata: String?) : LoginState()
        class Login(
            val userId: String?,
            val token: String?,
            val refreshToken: String?,
            val source: String?,
            val outletId: String?,
            val metadata: String?
        ) : LoginState()
    }

    private val loginState = SingleLiveEvent<LoginState?>()
    private val promotion = SingleLiveEvent<String?>()
    private val openTabs = SingleLiveEvent<Boolean?>()
    private val status = SingleLiveEvent<GetStatusResponse>()
    private val insets = MutableLiveData<Float?>()

    private var userId: String? = null
    private var token: String? = null
    private var refreshToken: String? = null
    private var source: String? = null
    private var outletId: String? = null
    private var metadata: String? = null
    private var loginFlow = false

    fun initialize() {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    fun loginStateEvent(): LiveData<LoginState?> = loginState
    fun promotionEvent(): LiveData<String?> = promotion
    fun openTabsEvent(): LiveData<Boolean?> = openTabs
    fun loadingEvent(): LiveData<Boolean> = loadingEvent
    fun errorEvent(): LiveData<HPError?> = errorEvent
    fun statusEvent(): LiveData<GetStatusResponse> = status
    fun bottomInsets(): LiveData<Float?> = insets

    fun isLoginFlow(): Boolean = loginFlow

    /** The host app's user and the page's settings (the key names are chosen here: no file names them). */
    fun parseArguments(bundle: Bundle?) {
        restoreScreenSource(bundle)
        userId = bundle?.getString("user_id")
        token = bundle?.getString("token")
        refreshToken = bundle?.getString("refresh_token")
        source = bundle?.getString("source")
        outletId = bundle?.getString("outlet_id")
        metadata = bundle?.getString("metadata")
        loginFlow = bundle?.getBoolean("is_login_flow") ?: false
        insets.value = bundle?.getFloat("bottom_insets", 0f)
    }

    /** The token that the host handed over on a retry replaces the one the page opened with. */
    fun updatePendingCode(code: String) {
        token = code
    }

    /**
     * Asks the server whether the user is to be onboarded: the terms page when they are, else the
     * tabs for a signed-in user, or a sign-in with the host's token first.
     */
    fun fetchStatus() {
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            loadingEvent.value = true
            clearErrors()
            val params = HashMap<String, Any>()
            userId?.let { params["UserId"] = it }
            token?.let { params["Token"] = it }
            val (body, error) = repository.doGet(NetworkConstants.Endpoints.zonboardingStatus, params)
            loadingEvent.value = false
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val response = HPNetworkUtil.gson.fromJson(body, GetStatusPOJO::class.java)?.response
            when {
                response?.showOnboarding == true -> status.value = response
                isLoggedIn() -> openTabs.value = loginFlow
                userId.isNullOrBlank() || token.isNullOrBlank() -> loginState.value = null
                else -> {
                    loginState.value = LoginState.Loading
                    loginState.value = LoginState.Login(userId, token, refreshToken, source, outletId, metadata)
                }
            }
        }
    }

    /** Accepting the terms signs the host's user up. */
    fun submitAcceptance() {
        if (userId.isNullOrBlank() || token.isNullOrBlank()) {
            loginState.value = null
            return
        }
        loadingEvent.value = true
        loginState.value = LoginState.Signup(userId, token, source, metadata)
    }

    fun trackCtaClick() = AnalyticsTracker.trackEvent("hp_merchant_tnc_accept_tap", source.orEmpty())

    fun logError(message: String?, code: String?) =
        AnalyticsTracker.reportError("merchant_onboarding_error", message = message, detail = code)

    /** Keeps the user that the sign-in's answer names. */
    fun saveUserData(userData: String?) {
        val user = try {
            HPNetworkUtil.gson.fromJson(userData, LoginPOJO::class.java)?.getResponse()?.user
        } catch (e: Exception) {
            null
        }
        saveUser(user)
    }

    /** A new merchant sees the promotion that the sign-up answered with. */
    fun onSignupSuccess(userData: String?) {
        promotion.value = userData
    }

    fun onLoginSuccess() {
        openTabs.value = loginFlow
    }

    fun onAuthenticated() {
        loadingEvent.value = false
    }

    fun onLoginFailed(error: HPError?) {
        loadingEvent.value = false
        errorEvent.value = error
    }

    /** The promotion's Start buying opens the tabs. */
    fun onStartBuyingClick() {
        openTabs.value = loginFlow
    }
}
