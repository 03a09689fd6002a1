package com.elsavo.app.v2.utilities

import android.app.Activity
import app.elsavo.utilities.AppPreferences
import app.networking.ApiEndpoints
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Signs in with a phone number and the OTP sent to it (with the user's terms and WhatsApp
 * consents), or with its password. As for app.elsavo's password sign-in, the token comes back in the "authorization" header; the
 * caller keeps it (accessToken) and reads the user from the answer's body.
 */
class HPLoginTask(private val activity: Activity? = null) {

    class LoginResult(
        val isSuccess: Boolean,
        val token: String? = null,
        val responseBody: String? = null,
        val error: HPError? = null
    )

    var accessToken: String?
        get() = AppPreferences.userAuthToken
        set(value) {
            AppPreferences.userAuthToken = value
        }

    fun login(
        mobile: String,
        pin: String,
        allowedWhatsApp: Boolean,
        allowedTNC: Boolean,
        callback: (HPLoginTask, LoginResult) -> Unit
    ) = post(
        hashMapOf("PhoneNumber" to mobile, "OtpNumber" to pin, "AllowedWhatsApp" to allowedWhatsApp, "AllowedTNC" to allowedTNC),
        callback
    )

    /** Signs in with the phone number (the name) and password. */
    fun login(name: String, password: String, callback: (HPLoginTask, LoginResult) -> Unit) =
        post(hashMapOf("Name" to name, "Password" to password), callback)

    /**
     * Signs a host app's user in (one already onboarded as a merchant) with the host's user id and
     * token; the body's keys are chosen here, as no file names them.
     */
    fun login(
        isLoginFlow: Boolean,
        userId: String?,
        token: String?,
        refreshToken: String?,
        source: String?,
        outletId: String?,
        metadata: String?,
        callback: (HPLoginTask, LoginResult) -> Unit
    ) = post(
        hostUser(isLoginFlow, userId, token, source, metadata).apply {
            refreshToken?.let { put("RefreshToken", it) }
            outletId?.let { put("OutletId", it) }
        },
        callback,
        NetworkConstants.Endpoints.zonboardingSignin
    )

    /** Signs a host app's user up as a merchant (the accepted terms) and in. */
    fun signupAndLogin(
        isLoginFlow: Boolean,
        userId: String?,
        token: String?,
        source: String?,
        metadata: String?,
        callback: (HPLoginTask, LoginResult) -> Unit
    ) = post(hostUser(isLoginFlow, userId, token, source, metadata), callback, NetworkConstants.Endpoints.zonboardingAuto)

    private fun hostUser(isLoginFlow: Boolean, userId: String?, token: String?, source: String?, metadata: String?) =
        HashMap<String, Any>().apply {
            put("IsLoginFlow", isLoginFlow)
            userId?.let { put("UserId", it) }
            token?.let { put("Token", it) }
            source?.let { put("Source", it) }
            metadata?.let { put("Metadata", it) }
        }

    private fun post(body: HashMap<String, Any>, callback: (HPLoginTask, LoginResult) -> Unit, url: String = ApiEndpoints.loginUrl()) {
        MainScope().launch {
            val result = try {
                val response = ApiServiceProvider.service().post(url, HashMap(), body, HashMap())
                if (response.isSuccessful) {
                    LoginResult(true, response.headers()["authorization"], HPNetworkUtil.gson.toJson(response.body()))
                } else {
                    val error = response.errorBody()?.string()?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                    error.url = url
                    error.statusCode = response.code()
                    LoginResult(false, error = error)
                }
            } catch (e: Exception) {
                LoginResult(false, error = NetworkErrorMapper.toHPError(url, e))
            }
            if (activity?.isFinishing != true) callback(this@HPLoginTask, result)
        }
    }
}
