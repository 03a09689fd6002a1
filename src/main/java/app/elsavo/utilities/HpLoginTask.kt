/*
 * Posts a username and password to the login endpoint on the IO dispatcher and hands the outcome
 * to a caller-supplied callback on the main thread. login builds the request body and delegates to
 * postLogin, which stores the callback, shows a dialog when an activity was given, runs the
 * request, maps it to an HPLoginResponse and dismisses the dialog. A custom exception handler
 * reads the same stored callback and dialog to report failures that escape the request code.
 */
package app.elsavo.utilities

import android.app.Activity
import app.core.AppContext
import app.networking.ApiClient
import app.networking.ApiEndpoints
import com.google.gson.Gson
import com.elsavo.app.hpuikit.organism.TransparentDialog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import java.lang.ref.WeakReference
import res.StringRes

/**
 * Sends the login request and reports the result through a callback,
 * showing a progress dialog while the owning activity is alive.
 */
class HpLoginTask(activity: Activity? = null) {

    /**
     * Handed to the callback: on success authToken and responseStr are set, and on failure
     * isSuccess is false and hpError carries the reason.
     */
    data class HPLoginResponse(
        val isSuccess: Boolean,
        val authToken: String? = null,
        val responseStr: String? = null,
        val hpError: RequestError? = null
    )

    // Weak ref so activity can be GC'd while login is in flight.
    private val activityRef: WeakReference<Activity>? by lazy {
        activity?.let { WeakReference(it) }
    }

    /**
     * Created on first access from the activity, so it is null when no activity was passed or the
     * activity has already been collected.
     */
    private val activityDialogRef: WeakReference<TransparentDialog>? by lazy {
        activityRef?.get()?.let { WeakReference(TransparentDialog(it)) }
    }

    // SupervisorJob + handler so a failure in one branch can't cancel
    // sibling work. The handler ensures the dialog is dismissed.
    private val job = SupervisorJob()
    /**
     * Set by postLogin and read later by LoginExceptionHandler, so a second call replaces the
     * callback the handler will use.
     */
    private var callback: ((HpLoginTask, HPLoginResponse) -> Unit)? = null

    private val exceptionHandler = LoginExceptionHandler(task = this)
    /**
     * Each access builds a new context, but from the same job and handler, so every scope created
     * from it shares one SupervisorJob.
     */
    val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job + exceptionHandler

    /**
     * False when no activity was passed, when it was collected, or when it is destroyed.
     */
    private fun isActivityAlive(): Boolean =
        activityRef?.get()?.let { !it.isDestroyed } == true

    private fun postLogin(
        tokenName: String,
        bodyMap: HashMap<String, Any>?,
        headerData: Map<String, String>?,
        callback: ((HpLoginTask, HPLoginResponse) -> Unit)?
    ) {
        this.callback = callback
        // Captured before launching, so the dismiss at the end only runs when the dialog could
        // have been shown at the start.
        val hasActivity = activityRef?.get() != null
        if (hasActivity) {
            activityDialogRef?.get()?.show()
        }
        CoroutineScope(coroutineContext).launch {
            val headerMap = HashMap<String, Any>()
            val headers = RequestHeaders.buildHeaders()
            headerData?.let { headers.putAll(it) }
            // Headers go through the shared ApiClient rather than per call, and headerMap stays
            // empty.
            ApiClient.headers = headers

            var data: String? = null
            var hpError: RequestError? = null
            var responseHeaders: Map<String, String?>?
            try {
                val response = ApiClient.apiService.post<Any>(tokenName, headerMap, bodyMap ?: HashMap<String, Any>())
                responseHeaders = toSingleValueMap(response.headers())
                if (response.isSuccessful) {
                    data = Gson().toJson(response.body())
                } else {
                    // A missing error body falls back to a default RequestError, then gets the
                    // mapped status code and endpoint, so a failed response always yields an
                    // hpError.
                    val errJson = response.errorBody()?.string()?.let {
                        Gson().fromJson(it, RequestError::class.java)
                    } ?: RequestError()
                    errJson.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    errJson.requestType = tokenName
                    hpError = errJson
                }
            } catch (ex: Exception) {
                // Network and parsing exceptions become an hpError here instead of reaching the
                // exception handler.
                hpError = NetworkErrorMapper.errorResponse(tokenName, ex)
                responseHeaders = null
            }
            val hpResponse = HpResponse(data, hpError, responseHeaders)
            NetworkErrorMapper.logFailure(tokenName, hpResponse.hpError)

            // Three outcomes: no data, data without an authorization header, or both, and only the
            // last reports success.
            if (hpResponse.isDataPresent.not()) {
                withContext(Dispatchers.Main) {
                    callback?.invoke(this@HpLoginTask, HPLoginResponse(false, hpError = hpResponse.hpError))
                }
            } else {
                // The token is read from the response headers, not the body, so a successful body
                // without this header is still reported as a failed login.
                val authToken = hpResponse.headers?.get("authorization")
                if (authToken != null) {
                    withContext(Dispatchers.Main) {
                        callback?.invoke(
                            this@HpLoginTask,
                            HPLoginResponse(true, authToken, hpResponse.data as String)
                        )
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback?.invoke(this@HpLoginTask, HPLoginResponse(false, hpError = hpResponse.hpError))
                    }
                }
            }
            // The callback above fires either way, but the dialog is only touched while the
            // activity is alive.
            if (isActivityAlive()) {
                withContext(Dispatchers.Main) {
                    if (hasActivity) activityDialogRef?.get()?.dismiss()
                }
            }
        }
    }


    fun login(
        userName: String,
        password: String,
        callback: ((HpLoginTask, HPLoginResponse) -> Unit)?
    ) {
        // Keys Name and Password form the request body, and no extra headers are passed.
        val bodyMap = HashMap<String, Any>()
        bodyMap["Name"] = userName
        bodyMap["Password"] = password
        postLogin(ApiEndpoints.loginUrl(), bodyMap, null, callback)
    }

    /**
     * Not called by the login flow itself; the caller persists the token from a successful
     * response.
     */
    fun saveAuthToken(authToken: String) {
        AppPreferences.userAuthToken = authToken
    }

    /**
     * Receives exceptions that escape the try block, such as ones thrown by the callback or by the
     * String cast of the response data.
     */
    private class LoginExceptionHandler(
        private val task: HpLoginTask
    ) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CoroutineScope(Dispatchers.Main).launch {
                // Unlike the normal path, the callback here only fires while the activity is
                // alive, and it reports a generic error message.
                if (task.isActivityAlive()) {
                    task.activityDialogRef?.get()?.dismiss()
                    task.callback?.invoke(
                        task, HPLoginResponse(
                            false,
                            hpError = RequestError(
                                error = ErrorResponse(
                                    message = AppContext.application.getString(StringRes.genericError)
                                )
                            )
                        )
                    )
                }
            }
        }
    }
}
