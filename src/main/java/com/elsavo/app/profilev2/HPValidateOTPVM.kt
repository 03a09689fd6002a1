/*
 * Drives an OTP entry screen whose behaviour is chosen by a `source` string read from the launch
 * bundle. `restoreScreenSource` fills the private fields first: phone numbers, outlet id,
 * checkboxes, delete reason and endpoint data. `onResendOTPClick` and `onSubmitOTPClick` then
 * branch on that source to call different endpoints through the repository. Results go out through
 * the single-shot events declared here and the loading, toast, error and redirection events
 * inherited from `BaseHPVM`. If the bundle was never restored, `source` stays empty: resend then
 * does nothing unless `primary` is set, and submit falls through to the outlet phone update.
 */
package com.elsavo.app.profilev2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.OTPEmailPOJO
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.ResponseDismissPOJO
import com.elsavo.app.v2.beans.TncCheckBox
import com.elsavo.app.v2.beans.TncCheckBoxPOJO
import com.elsavo.app.v2.beans.ZplOTPPostPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.Error
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.network.HPResponse
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.toJsonObject
import com.elsavo.app.v2.utilities.updateUserEmail
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HPValidateOTPVM(private val app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    companion object {
        /**
         * Matched against `source` by both the resend and the submit handlers.
         */
        private const val TAG_SOURCE_PROFILE = "profile"
    }

    /**
     * Installs a fresh repository and interactor at construction, so the handlers' `repository`
     * calls have a target from the first click.
     */
    init {
        setRepository(BaseHPRepository())
        setInteractor(BaseHPInteractor())
    }

    /**
     * Only reset to null here, by `clearOtpSentEvent` after each successful resend.
     */
    val otpSentEvent = SingleLiveEvent<Boolean?>()
    val detailsSavedEvent = SingleLiveEvent<Boolean?>()
    val otpVerifiedEvent = SingleLiveEvent<Boolean?>()
    /**
     * First holds the placed order's payment guid from ZPL verification; the second value is
     * always null.
     */
    val orderIdEvent = SingleLiveEvent<Pair<String?, String?>?>()
    /**
     * Carries the phone number and OTP returned by the verify call in the forgot_password flow.
     */
    val credentialsEvent = SingleLiveEvent<Pair<String?, String?>?>()
    /**
     * Carries the stored phone number and the entered OTP; the sign_in branch emits it without any
     * network call.
     */
    val signInEvent = SingleLiveEvent<Pair<String?, String?>?>()
    /**
     * Receives the message of an INVALID_PHONE_OTP_ERROR before any failure popup is built.
     */
    val errorMessageEvent = SingleLiveEvent<String?>()
    /**
     * Re-emits the nested dataBundle on every resume.
     */
    val bundleEvent = SingleLiveEvent<Bundle?>()
    /**
     * First is the terms checkbox, second the WhatsApp checkbox.
     */
    val tncCheckBoxesEvent = SingleLiveEvent<Pair<TncCheckBox?, TncCheckBox?>?>()

    /**
     * Set to true only after the delete_account request succeeds.
     */
    val updateSuccessEvent = SingleLiveEvent<Boolean?>()

    private var name = ""
    /**
     * Read-only view of the number restored from the "number" bundle key.
     */
    val phoneNumber: String
        get() = phoneNumberValue
    private var phoneNumberValue = ""

    /**
     * Sent as oldPhoneNumber in the outlet phone update.
     */
    private var oldNumber = ""
    /**
     * Selects the branch in both resend and submit; empty when the bundle has no "source".
     */
    private var source: String = ""

    val title: String
        get() = titleValue

    private var titleValue = ""
    val toolbarText: String
        get() = toolbarTextValue

    private var toolbarTextValue = ""
    /**
     * Consulted only in resend, and only after every named source has failed to match.
     */
    private var primary = false
    /**
     * Defaults to 0; sent as requestUserId, OtpRequestUserId or outletId depending on the flow.
     */
    private var outletId = 0
    /**
     * Opened with `AnalyticsTracker` on each resume when present.
     */
    private var trackingParams: String? = null
    private var dataBundle : Bundle? = null
    var tncCheckBox : TncCheckBox? = null
        private set
    var whatsAppCheckBox : TncCheckBox? = null
        private set
    /**
     * Exposed through `isLoginWithPasswordCtaShown`.
     */
    private var loginWithPasswordCta: Boolean = false

    // Fields for delete account
    private var reason: Reason? = null

    //for poc approval
    private var endPointData: EndPointData? = null
    /**
     * Sent as isPrimaryOutletReceiver in the outlet phone update.
     */
    private var receiverChecked = false

    /**
     * Posts the phone number, the source as otpType (empty when null) and the OTP. On success it
     * returns the PhoneNumber and OTP strings from the reply. On failure it reports the error
     * itself and returns null, so callers only act on a non-null result.
     */
    private suspend fun verifyOtpWithSource(
        otp: String,
        source: String?
    ): Pair<String?, String?>? {
        repository.doPost(
            NetworkConstants.Endpoints.verifyUserOtp,
            hashMapOf<String, Any>("phoneNumber" to phoneNumberValue, "otpType" to source.orEmpty(), "otp" to otp),
            Any(),
            HashMap()
        ).parsed<JsonObject>().let { response ->
            if (response.isSuccess()) {
                // The values sit in a nested "response" object; without it both halves are null,
                // but a Pair is still returned.
                val responseObject = response.data?.getAsJsonObject("response")
                val phoneNumber = responseObject?.let {
                    try {
                        if (it.has("PhoneNumber")) {
                            // A non-string value, such as an object or a JSON null, makes asString
                            // throw; the catch turns that into null for this field only.
                            HPNetworkUtil.gson.fromJson(it.get("PhoneNumber")?.asString, String::class.java)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
                val otpValue = responseObject?.let {
                    try {
                        if (it.has("OTP")) {
                            HPNetworkUtil.gson.fromJson(it.get("OTP")?.asString, String::class.java)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
                // Even a Pair of two nulls counts as success to the caller, which then emits it.
                return Pair(phoneNumber, otpValue)
            } else {
                // An invalid-phone code gets the message and popup path; a toast carried by the
                // error is shown as well, whatever the code.
                if (response.error?.error?.code == "INVALID_PHONE_OTP_ERROR") {
                    // The code matched, so both the outer and the inner error are non-null at this
                    // point.
                    handleInvalidPhoneError(response.error!!.error!!)
                }
                response.error?.error?.toast?.let {
                    toastEvent.value = it
                }
                return null
            }
        }
    }

    /**
     * Emits the error message, then tries to build a failure popup from the FailedModalPopUp entry
     * in the error's data. Any failure to serialize or parse only skips the popup; the message has
     * already gone out.
     */
    private fun handleInvalidPhoneError(error: Error) {
        val message = error.message
        errorMessageEvent.value = message

        // error.data has no fixed type here, so it is serialized and reparsed as a JsonObject
        // before its entries can be read.
        val errorDataJson = error.data?.let { JsonUtils.toJson(it) }
        val errorObj: JsonObject? = errorDataJson?.let {
            try {
                GsonProvider.get().fromJson(
                    it,
                    JsonObject::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Parse and extract the "FailedModalPopUp"
        val failedModalJson = errorObj?.get("FailedModalPopUp")?.let { JsonUtils.toJson(it) }
        // The extracted entry is serialized again and mapped onto CreditPaymentStatusPopup.
        val popUp = failedModalJson?.let {
            try {
                GsonProvider.get().fromJson(
                    it,
                    CreditPaymentStatusPopup::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Reuses the SUCCESS_POPUP redirection for the failure modal. A null or blank dismissCta,
        // for example "  ", becomes "Okay".
        popUp?.let { data ->
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                "SUCCESS_POPUP",
                dataPassing = arrayOf(
                    HPSuccessPopup.SuccessPopupData(
                        descriptionText = data.descriptionText,
                        descriptionSubText = data.descriptionSubText,
                        imageStr = data.imageStr,
                        dismissCta = data.dismissCta?.let { cta -> cta.takeIf { it.isNotBlank() } } ?: "Okay",
                        autoDismiss = false
                    )
                )
            )
        }
    }

    /**
     * Turns a CTA into a redirection. A null action yields an empty action type, and its data and
     * tracking params are each passed through `JsonUtils.toJson`.
     */
    fun handleCtaAction(action: CTAAction?) {
        val actionType = action?.actionType
        val actionData = action?.actionData
        val tracking = action?.trackingParams

        redirectionEvent.value = RedirectionController.RedirectionAction2(
            action = actionType.orEmpty(),
            actionData = JsonUtils.toJson(actionData),
            dataPassing = arrayOf(),
            trackingParams = JsonUtils.toJson(tracking)
        )
    }

    /**
     * Runs on every resume, so the bundle is re-emitted and the tracking params are fired again
     * each time.
     */
    public fun onScreenResumed() {
        bundleEvent.value = dataBundle

        trackingParams?.let {
            AnalyticsTracker.openTrackingFromJson(it)
        }
    }

    /**
     * Requests a new OTP for the current source. The named sources are checked first, so `primary`
     * only matters when none of them matches. For example, source "sign_in" with primary true
     * still calls otpSms.
     */
    public fun onResendOTPClick() {
        viewModelScope.launch {
            loadingEvent.value = true
            when {
                // Uses the same endpoint as the submit branch for these sources, but without an
                // OTP field in the payload.
                TAG_SOURCE_PROFILE == source || "delete_account" == source || "ADD_USER_PHONE_NUMBER" == source -> {
                    val response = repository.doPut(
                        NetworkConstants.Endpoints.phoneNumberUpdate,
                        HashMap(),
                        hashMapOf("PhoneNumber" to phoneNumberValue, "Source" to source),
                        HashMap()
                    ).parsed<JsonObject>()
                    // On failure the whole error goes to errorEvent and loading is cleared before
                    // returning.
                    if (!response.isSuccess()) {
                        errorEvent.value = response.error
                        loadingEvent.value = false
                        return@launch
                    }
                    loadingEvent.value = false
                    toastEvent.value = HPToastPOJO(text = "OTP sent successfully")
                    // Each successful resend shows a fixed toast and then clears otpSentEvent.
                    clearOtpSentEvent()
                }
                "source_zpl_verification" == source -> {
                    // Passes outletId as requestUserId, 0 if the bundle had none.
                    val response = repository.doGet(
                        NetworkConstants.Endpoints.verificationOtp,
                        hashMapOf<String, Any>("requestUserId" to outletId),
                        HashMap()
                    ).parsed<JsonObject>()
                    if (!response.isSuccess()) {
                        loadingEvent.value = false
                        errorEvent.value = response.error
                        return@launch
                    }
                    loadingEvent.value = false
                    toastEvent.value = HPToastPOJO(text = "OTP sent successfully")
                    clearOtpSentEvent()
                }

                "forgot_password" == source || "sign_in" == source -> {
                    // userPhoneNumber is added only when not blank; with a blank number, only the
                    // source is sent.
                    val response = repository.doPost(
                        NetworkConstants.Endpoints.otpSms,
                        hashMapOf<String, Any>("source" to source).apply {
                            if (phoneNumberValue.isNotBlank()) put("userPhoneNumber", phoneNumberValue)
                        },
                        Any(),
                        HashMap()
                    ).parsed<JsonObject>()
                    // Loading is cleared before the result check here. Failures go through the
                    // invalid-phone handling and toast rather than errorEvent.
                    loadingEvent.value = false
                    if (!response.isSuccess()) {
                        if (response.error?.error?.code == "INVALID_PHONE_OTP_ERROR") {
                            handleInvalidPhoneError(response.error!!.error!!)
                        }
                        response.error?.error?.toast?.let {
                            toastEvent.value = it
                        }
                        return@launch
                    }
                    toastEvent.value = HPToastPOJO(text = "OTP sent successfully")
                    clearOtpSentEvent()
                }
                "SALES_POC_ORDER_APPROVAL" == source -> {
                    // Sends no parameters; for this source a successful fetch of the scheduling
                    // settings page is reported as the OTP being sent.
                    val response = repository.doGet(
                        NetworkConstants.Endpoints.orderSchedulingSettingPage,
                        HashMap(),
                        HashMap()
                    ).parsed<JsonObject>()
                    if (!response.isSuccess()) {
                        errorEvent.value = response.error
                        loadingEvent.value = false
                        return@launch
                    }
                    loadingEvent.value = false
                    toastEvent.value = HPToastPOJO(text = "OTP sent successfully")
                    clearOtpSentEvent()
                }
                // Falls back to an outlet_update OTP for the stored number when `primary` is set.
                primary -> {
                    val response = repository.doGet(
                        NetworkConstants.Endpoints.otp,
                        hashMapOf<String, Any>(
                            "userPhoneNumber" to phoneNumberValue,
                            "source" to "outlet_update"
                        ),
                        HashMap()
                    ).parsed<JsonObject>()
                    if (!response.isSuccess()) {
                        errorEvent.value = response.error
                        loadingEvent.value = false
                        return@launch
                    }
                    loadingEvent.value = false
                    toastEvent.value = HPToastPOJO(text = "OTP sent successfully")
                    clearOtpSentEvent()
                }
                else -> {}
            }
        }
    }

    /**
     * Checks the entered OTP in the way the current source needs. Each branch clears loading and
     * emits one outcome event, except when the failure has already been reported.
     */
    public fun onSubmitOTPClick(otp: String) {
        viewModelScope.launch {
            loadingEvent.value = true
            when (source) {
                "forgot_password" -> {
                    // credentialsEvent is set only on success; failures were already surfaced
                    // inside `verifyOtpWithSource`.
                    val result = verifyOtpWithSource(otp, source)
                    loadingEvent.value = false
                    result?.let {
                        credentialsEvent.value = it
                    }
                }

                "delete_account" -> {
                    // ReasonId and Comment come from the restored reason and are null when none
                    // was restored.
                    repository.doDelete(
                        NetworkConstants.Endpoints.accounts,
                        HashMap(),
                        hashMapOf(
                            "ReasonId" to reason?.id,
                            "Comment" to reason?.text,
                            "OTP" to otp
                        ),
                        HashMap()
                    ).parsed<JsonObject>().let { response ->
                        if (!response.isSuccess()) {
                            errorEvent.value = response.error
                            loadingEvent.value = false
                            return@launch
                        }

                        loadingEvent.value = false

                        updateSuccessEvent.value = true
                    }
                }

                "source_zpl_verification" -> {
                    // Confirms the OTP for the outlet id, and the reply may include a placed
                    // order.
                    repository.doPost(
                        NetworkConstants.Endpoints.verificationOtp,
                        HashMap(),
                        hashMapOf(
                            "OtpRequestUserId" to outletId,
                            "OTP" to otp
                        ),
                        HashMap()
                    ).parsed<ZplOTPPostPOJO>().let { response ->
                        loadingEvent.value = false
                        // An invalid OTP gets the popup path instead of errorEvent; every other
                        // failure goes to errorEvent.
                        if (!response.isSuccess()) {
                            if (response.error?.error?.code == "INVALID_PHONE_OTP_ERROR") {
                                handleInvalidPhoneError(response.error!!.error!!)
                            } else {
                                errorEvent.value = response.error
                            }
                            return@launch
                        }

                        // A placed order in the reply is reported by its payment guid; otherwise
                        // plain verification is reported.
                        val order = response.data?.response?.placeOrderResponse
                        if (order != null) {
                            orderIdEvent.value = Pair(order.paymentGuid.toString(), null)
                        } else {
                            otpVerifiedEvent.value = true
                        }
                    }
                }

                // Both sources send the number, the OTP and the source itself to the phone update
                // endpoint.
                TAG_SOURCE_PROFILE, "ADD_USER_PHONE_NUMBER" -> {
                    repository.doPut(
                        NetworkConstants.Endpoints.phoneNumberUpdate,
                        HashMap(),
                        hashMapOf<String, Any>(
                            "PhoneNumber" to phoneNumberValue,
                            "OTP" to otp,
                            "Source" to source
                        ),
                        HashMap()
                    ).parsed<JsonObject>().let { response ->
                        if (!response.isSuccess()) {
                            errorEvent.value = response.error
                            loadingEvent.value = false
                            return@launch
                        }

                        // For ADD_USER_PHONE_NUMBER, the stored user email is updated when the
                        // response body carries an email; verification is reported either way.
                        if ("ADD_USER_PHONE_NUMBER" == source) {
                            // The reply is re-serialized and parsed as OTPEmailPOJO; a parse
                            // failure only skips the email update.
                            val emailPojo = JsonUtils.toJson(response.data)?.let {
                                try {
                                    GsonProvider.get().fromJson(it, OTPEmailPOJO::class.java)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                            loadingEvent.value = false
                            emailPojo?.response?.email?.let { email ->
                                updateUserEmail(email)
                            }
                            otpVerifiedEvent.value = true
                            return@launch
                        }

                        // The profile source ends with a save toast and detailsSavedEvent instead
                        // of otpVerifiedEvent.
                        loadingEvent.value = false

                        toastEvent.value = HPToastPOJO(text = "Details saved successfully")
                        detailsSavedEvent.value = true
                    }
                }

                "sign_in" -> {
                    // No verification here; the pair is handed on for sign-in to use.
                    loadingEvent.value = false
                    signInEvent.value = Pair(phoneNumberValue, otp)
                }

                "SALES_POC_ORDER_APPROVAL" -> {
                    // The request body stored in endPointData is parsed to a JsonObject so the OTP
                    // can be put into it.
                    val payload = endPointData?.body?.let { toJsonObject(it) }
                    // Copy the payload, putting the entered OTP in place of the "OTP" value
                    val updatedPayload = JsonObject()
                    // Strings and numbers are copied as primitives, and anything else is added as
                    // it is. Only a string-valued "OTP" is replaced: {"OTP":"0000","orderId":42}
                    // with 1234 entered becomes {"OTP":"1234","orderId":42}.
                    if (payload != null) {
                        for (key in payload.keySet()) {
                            val element = payload.get(key)
                            if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
                                if (key == "OTP") {
                                    updatedPayload.addProperty(key, otp)
                                } else {
                                    updatedPayload.addProperty(key, element.asString)
                                }
                            } else if (element.isJsonPrimitive && element.asJsonPrimitive.isNumber) {
                                updatedPayload.addProperty(key, element.asNumber)
                            } else {
                                updatedPayload.add(key, element)
                            }
                        }
                    }
                    // The rebuilt body replaces the stored one before the request goes out; with
                    // no endPointData the payload stays empty and nothing is assigned.
                    endPointData?.body = updatedPayload
                    // The endpoint's own source is passed as the api name; `endPointSuccess`
                    // reacts only when that name is SALES_POC_ORDER_APPROVAL.
                    handleEndPoint(endPointData, endPointData?.source ?: "")
                    loadingEvent.value = false
                }

                else -> {
                    // Any other source, including an empty one, updates the outlet phone with the
                    // restored name, both numbers, the outlet id and the receiver flag.
                    val updatePhonePOJO = HPProfileNameVM.UpdatePhonePOJO(
                        newName = name,
                        newPhoneNumber = phoneNumberValue,
                        otp = otp,
                        oldPhoneNumber = oldNumber,
                        source = "outlet_update",
                        outletId = outletId,
                        isPrimaryOutletReceiver = receiverChecked
                    )
                    repository.doPut(
                        NetworkConstants.Endpoints.outletPhone,
                        HashMap(),
                        updatePhonePOJO,
                        HashMap()
                    ).parsed<JsonObject>().let { response ->
                        if (!response.isSuccess()) {
                            errorEvent.value = response.error
                            loadingEvent.value = false
                            return@launch
                        }

                        loadingEvent.value = false

                        toastEvent.value = HPToastPOJO(text = "Details saved successfully")
                        detailsSavedEvent.value = true
                    }
                }
            }
        }
    }

    /**
     * Called after each successful resend.
     */
    fun clearOtpSentEvent() {
        otpSentEvent.value = null
    }

    /**
     * Must run before the click handlers, since every branch reads the fields set here. Missing
     * strings become empty, except toolbar text and title, which get fixed defaults.
     */
    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        source = bundle?.getString("source") ?: ""
        phoneNumberValue = bundle?.getString("number") ?: ""
        oldNumber = bundle?.getString("old_number") ?: ""
        name = bundle?.getString("name") ?: ""
        primary = bundle?.getBoolean("isPrimary") ?: false
        // getInt already returns 0 for a missing key; the elvis only covers a null bundle.
        outletId = bundle?.getInt("outletId") ?: 0
        toolbarTextValue = bundle?.getString("toolbarText") ?: "Edit phone number"
        loginWithPasswordCta = bundle?.getBoolean("showLoginWithPasswordCTA") ?: false
        titleValue = bundle?.getString("title") ?: "Enter OTP"
        dataBundle = bundle?.getBundle("dataBundle")

        // Checkbox data nested in dataBundle as JSON takes priority over the top-level bundle
        // keys.
        val passwordData = dataBundle?.getString("password_activity_data")?.let {
            try {
                GsonProvider.get().fromJson(it, TncCheckBoxPOJO::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Fall back to the JSON strings in the bundle
        whatsAppCheckBox = passwordData?.whatsAppCheckBox ?: bundle?.getString("whatsAppCheckBox")?.let {
            // A malformed string is logged and leaves the checkbox null.
            try {
                GsonProvider.get().fromJson(it, TncCheckBox::class.java)
            } catch (e: Exception) { e.printStackTrace(); null }
        }

        tncCheckBox = passwordData?.tncCheckBox ?: bundle?.getString("tncCheckBox")?.let {
            try {
                GsonProvider.get().fromJson(it, TncCheckBox::class.java)
            } catch (e: Exception) { e.printStackTrace(); null }
        }
        // Tracking params are kept as raw JSON text and parsed only when fired on resume.
        trackingParams = bundle?.getString("data_key_password_tracking_params")

        // RESTORE REASON FOR DELETE ACCOUNT
        reason = bundle?.getParcelable("reason")

        // Holds the request that the SALES_POC_ORDER_APPROVAL submit rewrites with the entered
        // OTP.
        endPointData = bundle?.getString("endpointString")?.let {
            try {
                GsonProvider.get().fromJson(it, EndPointData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // Defaults to false when the key or the bundle is missing.
        receiverChecked =  bundle?.getBoolean("receiver_checked") ?: false
    }

    /**
     * Reacts only to SALES_POC_ORDER_APPROVAL replies. The reply is mapped onto
     * ResponseActionPOJO, and only a DISMISS action has any effect.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        if ("SALES_POC_ORDER_APPROVAL" == api) {
            val jsonObject =
                JsonUtils.toJson(successObj)?.let {
                    try {
                        GsonProvider.get().fromJson(
                            it,
                            ResponseActionPOJO::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            val responseAction = jsonObject?.response
            val action = responseAction?.action

            // On DISMISS an optional toast is shown and verification is reported; other action
            // types are ignored.
            if (action != null && "DISMISS" == action.actionType) {
                    val responseDismissPOJO =
                        JsonUtils.toJson(action.actionData)?.let {
                            try {
                                GsonProvider.get().fromJson(
                                    it,
                                    ResponseDismissPOJO::class.java
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    responseDismissPOJO?.toast?.let{
                        toastEvent.value = it
                    }
                    otpVerifiedEvent.value = true
                }
            }
    }

    /**
     * Emits both checkboxes together; either may be null if nothing was restored.
     */
    fun emitTncCheckBoxes() {
        tncCheckBoxesEvent.value = Pair(tncCheckBox, whatsAppCheckBox)
    }

    /**
     * Reflects showLoginWithPasswordCTA from the bundle, false by default.
     */
    fun isLoginWithPasswordCtaShown(): Boolean = loginWithPasswordCta

    /** The repository hands back the reply's JSON text and its error; each flow reads the text as its type. */
    private inline fun <reified T> Pair<String?, HPError?>.parsed(): HPResponse<T> =
        HPResponse(first?.let { HPNetworkUtil.gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }, second)
}
