/*
 * Logs the user out and tears down local session state. logout posts to the logout endpoint on a
 * background dispatcher. It shows a progress dialog only when an activity was supplied. It turns
 * the reply into an HpResponse, logs any failure, reports the outcome through the stored callback
 * and then dismisses the dialog. clearSession wipes the shared preferences but first snapshots the
 * coach mark maps and first-time flags, then writes them back. redirectToLogin opens the login
 * screen and closes the current task stack. logout never calls clearSession or redirectToLogin, so
 * callers choose that order themselves.
 */
package app.elsavo.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import app.coachmark.CartCoachMarkStore
import app.coachmark.CheckoutCoachMarkStore
import app.coachmark.HomeCoachMarkStore
import app.coachmark.ListingCoachMarkStore
import app.core.WApplication
import app.elsavo.R
import app.networking.ApiClient
import app.networking.ApiEndpoints
import coachmark.CartCoachMarks
import coachmark.CheckoutCoachMarkManager
import coachmark.CoachMarkManager
import coachmark.ListingCoachMarks
import com.google.gson.Gson
import com.elsavo.app.hpuikit.organism.TransparentDialog
import com.elsavo.app.login.LoginActivity
import com.elsavo.app.v2.utilities.SessionTracker
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders

/**
 * The activity is optional. Without it, no dialog is shown, redirectToLogin returns at once, and
 * the exception handler never invokes the callback.
 */
class HPLogoutTask(activity: Activity? = null) {

    /**
     * Every launch from this task shares this job and handler; the coroutineContext getter builds
     * a new context on each read but reuses both.
     */
    private val job = Job()

    private val exceptionHandler = LogoutExceptionHandler()

    val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job + exceptionHandler

    /**
     * A weak reference, so a pending logout does not keep a finished activity in memory.
     */
    private val activityRef: WeakReference<Activity>? by lazy {
        if (activity != null) {
            WeakReference(activity)
        } else {
            null
        }
    }

    /**
     * The dialog is created once, on first access. If the activity is already gone at that moment,
     * this stays null for the task's lifetime.
     */
    private val dialogRef: WeakReference<TransparentDialog>? by lazy {
        val activity = activityRef?.get()
        if (activity != null) {
            WeakReference(TransparentDialog(activity))
        } else {
            null
        }
    }

    /**
     * Stored by logout so LogoutExceptionHandler can report failures to the same caller.
     */
    private var callback: ((HPLogoutTask, HPLogoutResponse) -> Unit)? = null

    fun clearSession() {
        val pref = WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
        // Order matters here: every coach mark value must be read before the clear and written
        // back after it, or it would be lost with the rest of the preferences.
        if (pref != null) {

            // Coach mark state is kept across the preference wipe.
            val locationCoachMarkMap = CoachMarkManager.coachMarkMap
            val listingCoachMarkMap = ListingCoachMarks.getCoachMarkMap()
            val cartCoachMarkMap = CartCoachMarks.getCoachMarkMap()
            val checkoutCoachMarkMap = CheckoutCoachMarkManager.getCoachMarkMap()
            val isLocationCoachMarkFirstTimeSet2 =
                HomeCoachMarkStore.homeCoachMarkFirstTimeSet2
            val isListingCoachMarkFirstTime = ListingCoachMarkStore.listingCoachMarkFirstTime
            val isCartCoachMarkFirstTime = CartCoachMarkStore.cartCoachMarkFirstTime
            val isCheckoutCoachMarkFirstTime = CheckoutCoachMarkStore.checkoutCoachMarkFirstTime
            val isHomeCoachMarkFirstTime =
                HomeCoachMarkStore.homeCoachMarkFirstTime

            pref.edit().clear().apply()

            // Assigned after the clear, so the wipe cannot undo it.
            AppPreferences.isUserNew = false

            CoachMarkManager.saveCoachMarkMap(locationCoachMarkMap)
            ListingCoachMarks.setCoachMarkMap(listingCoachMarkMap)
            CartCoachMarks.updateCoachMarkMap(cartCoachMarkMap)
            CheckoutCoachMarkManager.setCoachMarkMap(checkoutCoachMarkMap)

            HomeCoachMarkStore.homeCoachMarkFirstTimeSet2 = isLocationCoachMarkFirstTimeSet2
            ListingCoachMarkStore.listingCoachMarkFirstTime = isListingCoachMarkFirstTime
            CartCoachMarkStore.cartCoachMarkFirstTime = isCartCoachMarkFirstTime
            CheckoutCoachMarkStore.checkoutCoachMarkFirstTime = isCheckoutCoachMarkFirstTime
            HomeCoachMarkStore.homeCoachMarkFirstTime = isHomeCoachMarkFirstTime

            SignedInUserStore.clearSignedInUser()

            NotificationManagerCompat.from(WApplication.instance).cancelAll()
            SessionTracker.clearSession()
        }
    }

    fun logout(callback: ((HPLogoutTask, HPLogoutResponse) -> Unit)? = null) {
        this.callback = callback

        // Captured once; the later dismiss checks this flag, so it only dismisses a dialog that
        // was shown here.
        val isDialogShown = activityRef?.get() != null
        if (isDialogShown) {
            dialogRef?.get()?.show()
        }
        // Runs on Dispatchers.Default, so the callback below is invoked on a background thread,
        // not the main thread.
        CoroutineScope(coroutineContext).launch {
            val url = ApiEndpoints.logoutUrl
            val queryParams = HashMap<String, Any>()
            val body = Any()
            val headers = RequestHeaders.buildHeaders()
            ApiClient.headers = headers
            // There are three outcomes. On success, the body is serialized to JSON as the data. On
            // an HTTP error, a RequestError is parsed from the error body, or an empty one is
            // made, then stamped with the mapped status code and the URL. On an exception, a
            // mapped error is used with no headers.
            val res: HpResponse<String> = try {
                val response = ApiClient.apiService.post<Any>(url, queryParams, body)
                if (response.isSuccessful) {
                    val data = Gson().toJson(response.body())
                    HpResponse(data, null, toSingleValueMap(response.headers()))
                } else {
                    val errorBody = if (response.errorBody() != null) {
                        response.errorBody()!!.string()
                    } else {
                        null
                    }
                    var error: RequestError? = if (errorBody != null) {
                        Gson().fromJson(errorBody, RequestError::class.java)
                    } else {
                        null
                    }
                    if (error == null) {
                        error = RequestError()
                    }
                    error.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    error.requestType = url
                    HpResponse(null, error, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                HpResponse(null, NetworkErrorMapper.errorResponse(url, e), null)
            }
            // Called on every outcome; on success res.hpError is null.
            NetworkErrorMapper.logFailure(
                requestURL = url,
                requestError = res.hpError
            )

            if (res.isDataPresent) {
                callback?.invoke(this@HPLogoutTask, HPLogoutResponse(true))
            } else {
                val errorMsg = WApplication.instance.getString(R.string.logout_failed)
                callback?.invoke(this@HPLogoutTask, HPLogoutResponse(false, errorMsg))
            }

            // Dialogs must be touched on the UI thread, and only while the activity still exists
            // and is not destroyed.
            if (isActivityAlive()) {
                withContext(Dispatchers.Main) {
                    if (isDialogShown) {
                        dialogRef?.get()?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * finishAffinity closes this activity and those below it in the same task, leaving the login
     * screen on top; the message travels in the "logoutMsg" extra.
     */
    fun redirectToLogin(
        msg: String = WApplication.instance.getString(R.string.successfully_logged_out)
    ) {
        val activity = activityRef?.get() ?: return
        val intent = Intent(activity, LoginActivity::class.java)
        intent.putExtra("logoutMsg", msg)
        activity.startActivity(intent)
        ActivityCompat.finishAffinity(activity)
    }

    /**
     * Catches anything thrown in the launched coroutine outside the try, such as an exception from
     * the callback or the dismiss step. If the success callback throws, the callback is invoked a
     * second time, this time with a failure. It runs in a fresh main-thread scope that is not tied
     * to job.
     */
    private inner class LogoutExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                // With no live activity the failure is dropped silently, and the callback is not
                // invoked.
                if (!isActivityAlive()) {
                    return@launch
                }
                dialogRef?.get()?.dismiss()

                callback?.invoke(
                    this@HPLogoutTask,
                    HPLogoutResponse(false, WApplication.instance.getString(R.string.logout_failed))
                )
            }
        }
    }

    private fun isActivityAlive(): Boolean {
        val activity = activityRef?.get()
        return activity != null && !activity.isDestroyed
    }

    /**
     * Equality compares isSuccess and errorMsg, so two failures with the same message are equal.
     */
    class HPLogoutResponse(
        val isSuccess: Boolean,
        val errorMsg: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            return other is HPLogoutResponse &&
                    isSuccess == other.isSuccess &&
                    errorMsg == other.errorMsg
        }

        override fun hashCode(): Int {
            // Example: isSuccess true and errorMsg null give 31 * 1 + 0 = 31.
            var result = if (isSuccess) 1 else 0
            result = 31 * result + (errorMsg?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "HPLogoutResponse(isSuccess=$isSuccess, errorMsg=$errorMsg)"
        }
    }
}
