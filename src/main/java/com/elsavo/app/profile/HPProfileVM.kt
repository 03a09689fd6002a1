/*
 * Backs the profile, outlet, change-password and delete-account screens: it loads the signed-in
 * user, settings config and outlets, saves edited fields, flips account settings and drives
 * confirmation and result popups. Almost every server call follows one shape: launch in
 * viewModelScope, raise the loading flag, call the generic API service, turn the body into a typed
 * POJO through a Gson round-trip or build an HPError from the error body, then post results to
 * event fields the UI observes. Form state lives in three shared field holders whose "old" values
 * are baselines; resume(true) and editOutletResume refill them after a save so later change checks
 * compare against what the server holds. signedInUser is filled only by resume and read by the
 * delete, password and PAN flows. restoreScreenSource must run before handleBackNavigation, since
 * it stores the pending redirection that the latter reads.
 */
package com.elsavo.app.profile

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.DrawableIds
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.HPUtils
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import app.core.AppUtils
import app.popup.HardInvoiceConsentDialog
import app.popup.HardInvoiceSuccessDialog
import app.popup.HPConfirmationDialog
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OutletDetails
import com.elsavo.app.v2.beans.OutletsPOJO
import com.elsavo.app.v2.beans.OutletsResponse
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.PreferencesPOJO
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.ResponseDismissPOJO
import com.elsavo.app.v2.beans.SettingsConfig
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.beans.WHATS_APP_STATUS
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import com.zomato.commons.network.models.CommonResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * Members used here but not declared in this class (loadingEvent, errorEvent, toastEvent,
 * redirectionEvent, notificationEvent, dismissEvent, repository, interactor, coroutineContext,
 * redirection) are inherited from BaseHPVM or defined elsewhere. The type arguments fix the kinds
 * of repository and interactor those inherited members hold.
 */
class HPProfileVM(private val app: Application) :
    BaseHPVM<BaseHPRepository, HPProfileInteractor>(app) {

    /**
     * These three fields hold the coroutine of the last toggle request of each kind. A new toggle
     * cancels the previous one before launching. Because cancellation is cooperative, an earlier
     * coroutine that is still running stops at its next suspension point and does not post its
     * outcome after the newer toggle's outcome.
     */
    private var accountManagerJob: Job? = null
    private var taxStatusJob: Job? = null
    private var whatsAppJob: Job? = null

    /**
     * Set only by resume, and set to null when that fetch fails. Until it is set, sendDeleteOtp
     * sends an empty phone number, updatePasswordInformation sends a null one, and openPanDetails
     * does nothing.
     */
    var signedInUser: SignedInUserResponse? = null
    /**
     * Assigned only on the full resume path (isUpdate false), together with outletsEvent.
     */
    var outlets: OutletsResponse? = null
    val signedInUserEvent = SingleLiveEvent<SignedInUserResponse>()
    val settingsConfigEvent = SingleLiveEvent<SettingsConfig>()
    val outletsEvent = SingleLiveEvent<OutletsResponse>()
    val whatsAppStatusEvent = SingleLiveEvent<WHATS_APP_STATUS>()
    /**
     * Several events in this class, including this one, are posted with null. The value carries no
     * data; the observer reacts only to the post itself.
     */
    val profileSavedEvent = SingleLiveEvent<Boolean>()
    val successEvent = SingleLiveEvent<Boolean>()
    /**
     * Holds the typed user name and email, the GST toggle as "ON"/"OFF", and the
     * oldUserName/oldUserEmail baselines that the validate methods compare against.
     */
    val editProfileFields = HPProfileInteractor.EditProfileFieldsPOJO()
    val contactDataEvent: SingleLiveEvent<HPMap> = SingleLiveEvent()
    val redirectionDataEvent: SingleLiveEvent<HPMap> = SingleLiveEvent()
    val changePasswordEvent = SingleLiveEvent<Boolean>()
    val ctaEvent: SingleLiveEvent<CTA> = SingleLiveEvent()
    val discardChangesEvent = SingleLiveEvent<Boolean>()
    val passwordRulesEvent: SingleLiveEvent<List<CTA>> = SingleLiveEvent()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so repository and
     * interactor are set before the field holders declared below are created.
     */
    init {
        setRepository(BaseHPRepository())
        setInteractor(HPProfileInteractor())
    }

    val changePasswordFields = HPProfileInteractor.ChangePasswordFieldsPOJO()
    val outletIdEvent = SingleLiveEvent<Int>()
    val selectedOutletEvent = SingleLiveEvent<Boolean>()
    val editOutletEvent = SingleLiveEvent<OutletDetails>()
    val outletDetailsEvent = SingleLiveEvent<OutletDetails>()
    val deleteAccountEvent = SingleLiveEvent<Boolean>()
    val reasonEvent = SingleLiveEvent<Reason>()
    val deleteOtpEvent = SingleLiveEvent<Boolean>()
    /**
     * Holds outletId, the coordinates and the name/email baselines filled by editOutletResume,
     * together with the edited values. updateOutletDetails clears it. postContactData,
     * saveOutletInfo and deleteOutletPhone read outletId from here; the last two fall back to 0
     * when it is missing.
     */
    val editOutletFields = HPProfileInteractor.EditOutletFieldsPOJO()


    /**
     * Asks the server whether the account may be deleted. A successful reply carrying a message
     * fires deleteAccountEvent. An error whose code maps to Informational opens an information
     * popup built from the server's error data. Every other outcome only toggles the loading flag
     * and posts no error.
     */
    fun validateDeleteAccount() {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val url = NetworkConstants.Endpoints.validateDeleteAccount
            // Success path: the body is re-serialized and parsed as the target type, and a parse
            // failure yields data null with no error. Failure path: the error body, if there is
            // one, is parsed as HPError, otherwise a blank HPError is used, and errorType, url and
            // statusCode are then taken from the HTTP result. Any exception inside, including a
            // malformed error body, becomes an HPError from NetworkErrorMapper with no headers.
            // The other network methods repeat this block unchanged.
            val response: HPResponse<CommonResponse> = try {
                val result = ApiServiceProvider.getApiService()
                    .get(url, HashMap<String, Any>(), HashMap<String, String>())
                if (result.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: CommonResponse? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<CommonResponse>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(result.headers()))
                } else {
                    // errorBody().string() consumes the body, so it is read once and kept in
                    // errorJson.
                    val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorMapper.getErrorType(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }
            // The flag is cleared before branching, so every path below ends with loading off.
            loadingEvent.postValue(false)

            // A non-null message is the only signal that deletion may go ahead; a success without
            // one falls through to the error mapping with a null code.
            if (response.data?.message != null) {
                deleteAccountEvent.postValue(null)
                return@launch
            }

            val errorType = NetworkErrorMapper.fromErrorType(response.error?.error?.code)

            // Deletion is blocked: show the information sent by the server
            if (errorType is NetworkErrorMapper.ErrorType.Informational) {
                // The server's data object is passed on unchanged as the popup's action data.
                val info = response.error?.error?.data?.asJsonObject
                redirection(CTAAction("INFORMATION_POPUP", info))
            }
        }
    }

    /**
     * Only the confirm button calls deleteOutletPhone with the captured number; cancel closes the
     * dialog with no further effect.
     */
    fun confirmDeletePhone(phone: String) {
        val confirmationPopup = RedirectionController.RedirectionAction2(
            action = "CONFIRMATION_POPUP",
            dataPassing = arrayOf(
                HPConfirmationDialog.HPConfirmationData(
                    "Warning",
                    "Are you sure you want to delete this contact?\n",
                    "Yes, I’m sure",
                    "No, Cancel"
                ),
                object : HPConfirmationDialog.ConfirmationListener {
                    override fun onConfirmClicked() {
                        deleteOutletPhone(phone)
                    }

                    override fun onCancel() {
                    }
                }
            )
        )
        redirectionEvent.postValue(confirmationPopup)
    }

    /**
     * Sends a PUT to the user-profile endpoint with Source "delete_account", which requests the
     * verification step. On success it hands the OTP screen a map carrying the chosen reason. On
     * failure it posts the error, clears loading and posts no redirection data.
     */
    fun sendDeleteOtp(reason: Reason?) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)

            val url = NetworkConstants.Endpoints.userProfile
            val body: HashMap<String, Any?> = HashMap()
            body["Source"] = "delete_account"
            // Falls back to "" when resume has not loaded the user, whereas the map built below
            // then carries a null "number".
            body["PhoneNumber"] = signedInUser?.user?.phoneNumber ?: ""
            val response: HPResponse<CommonResponse> = try {
                val result = ApiServiceProvider.getApiService()
                    .put(url, HashMap<String, Any>(), body, HashMap<String, String>())
                if (result.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: CommonResponse? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<CommonResponse>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(result.headers()))
                } else {
                    val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorMapper.getErrorType(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }

            if (!response.isSuccess()) {
                errorEvent.postValue(response.error)
                loadingEvent.postValue(false)
                return@launch
            }

            // The map is passed on unchanged through redirectionDataEvent. The reason argument
            // travels only in this map and is not sent in the PUT above.
            val data = JsonUtils.hpMapOf(
                "source" to "delete_account",
                "number" to signedInUser?.user?.phoneNumber,
                "toolbarText" to "Delete account",
                "showLoginWithPasswordCTA" to false,
                "title" to "Enter verification code",
                "reason" to reason
            )

            // Loading is cleared before the redirection data is posted, so the spinner is gone
            // when the next screen opens.
            loadingEvent.postValue(false)

            setRedirectionData(data)
        }
    }

    /**
     * Packs the arguments with the current editOutletFields.outletId into one map for
     * contactDataEvent. The receiver name is stored under the key "receiverData". Omitted
     * arguments arrive as null or false.
     */
    fun postContactData(
        source: String,
        phoneNumber: String? = null,
        name: String? = null,
        isPrimary: Boolean = false,
        receiverName: String? = null,
        isPrimaryReceiver: Boolean = false
    ) {
        val livedata = JsonUtils.hpMapOf(
            "source" to source,
            "number" to phoneNumber,
            "name" to name,
            "isPrimary" to isPrimary,
            "outletId" to editOutletFields.outletId,
            "receiverData" to receiverName,
            "isPrimaryReceiver" to isPrimaryReceiver
        )
        contactDataEvent.postValue(livedata)
    }

    fun setDeleteReason(reason: Reason?) {
        reasonEvent.postValue(reason)
    }

    fun clearDeleteOtp() {
        deleteOtpEvent.postValue(null)
    }

    /**
     * Stores the typed name, then reports whether it differs from the baseline. Example: baseline
     * "abc" with input "abc" gives false, and "abcd" gives true. While the baseline is null,
     * before resume(true) has run, any non-null input gives true. validateEmail and the two outlet
     * variants below work the same way, each against its own baseline.
     */
    fun validateUserName(userName: String, userNameDifferent: (Boolean) -> Unit) {
        editProfileFields.userName = userName
        userNameDifferent(editProfileFields.userName != editProfileFields.oldUserName)
    }

    fun validateEmail(email: String, emailDifferent: (Boolean) -> Unit) {
        editProfileFields.userEmail = email
        emailDifferent(editProfileFields.userEmail != editProfileFields.oldUserEmail)
    }

    /**
     * The outlet baselines come from editOutletResume, so this comparison is meaningful only after
     * that fetch has completed.
     */
    fun validateOutletName(userName: String, userNameDifferent: (Boolean) -> Unit) {
        editOutletFields.outletName = userName
        userNameDifferent(editOutletFields.outletName != editOutletFields.oldOutletName)
    }

    fun validateOutletEmail(email: String, emailDifferent: (Boolean) -> Unit) {
        editOutletFields.emailId = email
        emailDifferent(editOutletFields.emailId != editOutletFields.oldEmailId)
    }

    /**
     * Each element is null until editOutletResume has filled the fields, and again after
     * updateOutletDetails clears them.
     */
    fun getOutletLocation(): Triple<Double?, Double?, Int?> {
        return Triple(editOutletFields.latitude, editOutletFields.longitude, editOutletFields.outletId)
    }

    /**
     * The string stored here is sent as IsInstitutionalAccount by saveProfileInfo when
     * isInstitution is true.
     */
    fun setEditProfileStatus(status: Boolean) {
        editProfileFields.gstToggleStatus = if (status) "ON" else "OFF"
    }

    /**
     * Clears all edit-outlet state first, so stale coordinates and baselines from another outlet
     * are gone before the new id is posted. A null outletDetails posts a null id.
     */
    fun updateOutletDetails(outletDetails: OutletDetails?) {
        editOutletFields.clear()
        outletIdEvent.postValue(outletDetails?.id)
    }

    /**
     * Fetches one outlet by id and refreshes editOutletFields from the first outlet in the reply.
     * Both outlet events receive the same object. A failed or empty reply posts null to both
     * events and nulls the coordinates and baselines. No errorEvent is raised.
     */
    fun editOutletResume(outletId: Int) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val url = NetworkConstants.Endpoints.outlets
            val query: HashMap<String, Any> = HashMap()
            query["outlet_id"] = outletId
            val response: HPResponse<OutletsPOJO> = try {
                val result = ApiServiceProvider.getApiService()
                    .get(url, query, HashMap<String, String>())
                if (result.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: OutletsPOJO? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<OutletsPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(result.headers()))
                } else {
                    val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorMapper.getErrorType(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }
            // An empty outlets list gives null here, just as a failed call does.
            val outletDetails = response.data?.response?.outlets?.firstOrNull()
            // Taken from the argument, not the reply, so the id survives a failed fetch and later
            // saves still target this outlet.
            editOutletFields.outletId = outletId
            editOutletFields.latitude = outletDetails?.latitude
            editOutletFields.longitude = outletDetails?.longitude
            editOutletFields.oldEmailId = outletDetails?.email
            editOutletFields.oldOutletName = outletDetails?.outletName
            editOutletEvent.postValue(outletDetails)
            outletDetailsEvent.postValue(outletDetails)
            loadingEvent.postValue(false)
        }
    }

    /**
     * Only flags equal to true add a field; null and false leave it out. Example: isName = true
     * and isEmail = null sends {"Name": userName}. With no flag set, an empty body is sent. On
     * success it toasts and then calls resume(true), which refreshes the user and resets the name
     * and email baselines to the saved values.
     */
    fun saveProfileInfo(
        isName: Boolean? = null,
        isEmail: Boolean? = null,
        isInstitution: Boolean? = null
    ) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val url = NetworkConstants.Endpoints.userProfile
            val userData: HashMap<String, Any?> = HashMap()

            if (isEmail == true) {
                userData["Email"] = editProfileFields.userEmail ?: ""
            }

            if (isName == true) {
                userData["Name"] = editProfileFields.userName ?: ""
            }

            if (isInstitution == true) {
                userData["IsInstitutionalAccount"] = editProfileFields.gstToggleStatus ?: ""
            }

            val response: HPResponse<CommonResponse> = try {
                val result = ApiServiceProvider.getApiService()
                    .put(url, HashMap<String, Any>(), userData, HashMap<String, String>())
                if (result.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: CommonResponse? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<CommonResponse>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(result.headers()))
                } else {
                    val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorMapper.getErrorType(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }

            if (!response.isSuccess()) {
                errorEvent.postValue(response.error)
                loadingEvent.postValue(false)
                return@launch
            }
            toastEvent.postValue(HPToastPOJO("Details saved successfully"))
            loadingEvent.postValue(false)
            // resume launches its own coroutine and raises the loading flag again, so the flag
            // cleared on the line above comes back on until the user refresh completes.
            resume(true)
        }
    }

    /**
     * Works like saveProfileInfo, with the field keys "Email" and "outletName". OutletId is always
     * included, as 0 when no outlet is loaded. After success, editOutletResume re-fetches the
     * outlet so the baselines match what was saved.
     */
    fun saveOutletInfo(isName: Boolean? = null, isEmail: Boolean? = null) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val url = NetworkConstants.Endpoints.outletDetails
            val userData: HashMap<String, Any?> = HashMap()

            if (isEmail == true) {
                userData["Email"] = editOutletFields.emailId ?: ""
            }

            if (isName == true) {
                userData["outletName"] = editOutletFields.outletName ?: ""
            }

            userData["OutletId"] = editOutletFields.outletId ?: 0

            val response: HPResponse<CommonResponse> = try {
                val result = ApiServiceProvider.getApiService()
                    .put(url, HashMap<String, Any>(), userData, HashMap<String, String>())
                if (result.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: CommonResponse? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<CommonResponse>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(result.headers()))
                } else {
                    val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorMapper.getErrorType(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }

            if (!response.isSuccess()) {
                errorEvent.postValue(response.error)
                loadingEvent.postValue(false)
                return@launch
            }
            toastEvent.postValue(HPToastPOJO("Details saved successfully"))
            loadingEvent.postValue(false)
            editOutletResume(editOutletFields.outletId ?: 0)
        }
    }

    /**
     * Sends a PUT with ToggleStatus and posts no loading events, so the switch updates without a
     * spinner. A failure posts the error and stops. On success, any popup in the reply that
     * PopupController can parse goes to notificationEvent, then the user is re-fetched into
     * UserSession. signedInUser itself is left unchanged.
     */
    private fun updateAccountManagerStatus(isStatus: Boolean) {
        accountManagerJob?.cancel()
        accountManagerJob = viewModelScope.launch(coroutineContext) {
            val url = NetworkConstants.Endpoints.salesPocOrderToggle
            val body: HashMap<String, Any?> = hashMapOf("ToggleStatus" to isStatus)
            val response: HPResponse<PopupPOJO> = try {
                val result = ApiServiceProvider.getApiService()
                    .put(url, HashMap<String, Any>(), body, HashMap<String, String>())
                if (result.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: PopupPOJO? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<PopupPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(result.headers()))
                } else {
                    val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorMapper.getErrorType(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }

            if (!response.isSuccess()) {
                errorEvent.postValue(response.error)
                return@launch
            }

            response.data?.response?.let { popupResponse ->
                PopupController.parsePopup(popupResponse)?.let {
                    notificationEvent.postValue(it)
                }
            }

            // Saves only a non-null reply, so a failure of this second call leaves the stored
            // session as it was and posts nothing.
            repository.signInUserV2().data?.response?.let {
                UserSession.saveUser(it)
            }
        }
    }

    /**
     * Same flow as updateAccountManagerStatus, against the tax toggle endpoint and with the body
     * key PostTaxToggleStatus.
     */
    private fun updateTaxStatus(isStatus: Boolean) {

        taxStatusJob?.cancel()
        taxStatusJob = viewModelScope.launch(coroutineContext) {
            val url = NetworkConstants.Endpoints.taxToggle
            val body: HashMap<String, Any?> = hashMapOf("PostTaxToggleStatus" to isStatus)
            val response: HPResponse<PopupPOJO> = try {
                val result = ApiServiceProvider.getApiService()
                    .put(url, HashMap<String, Any>(), body, HashMap<String, String>())
                if (result.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: PopupPOJO? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<PopupPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(result.headers()))
                } else {
                    val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorMapper.getErrorType(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }

            if (!response.isSuccess()) {
                errorEvent.postValue(response.error)
                return@launch
            }

            response.data?.response?.let { popupResponse ->
                PopupController.parsePopup(popupResponse)?.let {
                    notificationEvent.postValue(it)
                }
            }

            repository.signInUserV2().data?.response?.let {
                UserSession.saveUser(it)
            }
        }
    }

    fun setTaxStatus(status: Boolean) {
        updateTaxStatus(status)
    }

    /**
     * Sends a DELETE with the outlet id and the phone number in the body. On success it toasts and
     * re-fetches the outlet through editOutletResume; on failure it posts the error.
     */
    fun deleteOutletPhone(phone: String) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val url = NetworkConstants.Endpoints.outletPhone
            val body: HashMap<String, Any?> = HashMap()
            body["OutletId"] = editOutletFields.outletId ?: 0
            body["PhoneNumber"] = phone
            val response: HPResponse<CommonResponse> = try {
                val result = ApiServiceProvider.getApiService()
                    .delete(url, HashMap<String, Any>(), body, HashMap<String, String>())
                if (result.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: CommonResponse? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<CommonResponse>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(result.headers()))
                } else {
                    val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorMapper.getErrorType(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }

            if (!response.isSuccess()) {
                errorEvent.postValue(response.error)
                loadingEvent.postValue(false)
                return@launch
            }
            toastEvent.postValue(HPToastPOJO("Contact deleted successfully"))
            loadingEvent.postValue(false)
            editOutletResume(editOutletFields.outletId ?: 0)
        }
    }

    /**
     * When the config sets skipConsent to true, the new status is submitted directly and no popup
     * is shown. Otherwise the header images are loaded first. Enabling opens the consent popup,
     * where only the positive button submits "ON" and shows the success popup. Disabling submits
     * "OFF" and shows the success popup at once. Dismissing the success popup refreshes the
     * profile.
     */
    fun updatePrintInvoice(isEnabled: Boolean) {
        // With no config or no printHardInvoice block, the check below fails and the popup path
        // runs with every text and image null.
        val printHardInvoice = GetConfigTask.getConfig()?.printHardInvoice
        if (printHardInvoice != null && printHardInvoice.skipConsent == true) {
            submitPrintHardInvoiceStatus(if (isEnabled) "ON" else "OFF", "profile")
            return
        }

        val successData = GetConfigTask.getConfig()?.printHardInvoice?.successModalPopUp
        val consentData = GetConfigTask.getConfig()?.printHardInvoice?.consentPopup

        // Popups are shown once their images are loaded
        HPUtils.loadImages(app, listOfNotNull(successData?.headerImage, consentData?.headerImage)) {
            val source = "profile"
            val successPopup = RedirectionController.RedirectionAction2(
                action = "PRINT_HARD_INVOICE_SUCCESS_POPUP",
                dataPassing = arrayOf(
                    HardInvoiceSuccessDialog.HPPrintHardInvoiceSuccessData(
                        successData?.text,
                        successData?.headerImage,
                        successData?.dismissCTA
                    ),
                    object : HardInvoiceSuccessDialog.SuccessListener {
                        override fun onDismiss() {
                            refreshProfilePage(source)
                        }
                    }
                )
            )
            val consentPopup = RedirectionController.RedirectionAction2(
                action = "PRINT_HARD_INVOICE_CONSENT_POPUP",
                dataPassing = arrayOf(
                    HardInvoiceConsentDialog.HPPrintHardInvoiceConsentData(
                        consentData?.heading,
                        consentData?.subHeading,
                        consentData?.headerImage,
                        consentData?.positiveCTAText,
                        consentData?.negativeCTAText
                    ),
                    object : HardInvoiceConsentDialog.ConsentListener {
                        override fun onPositiveClick() {
                            // submitPrintHardInvoiceStatus only launches a coroutine, so the
                            // success popup is posted without waiting for the server's answer.
                            submitPrintHardInvoiceStatus("ON", source)
                            redirectionEvent.postValue(successPopup)
                        }

                        override fun onNegativeClick() {
                        }
                    }
                )
            )
            if (isEnabled) {
                redirectionEvent.postValue(consentPopup)
            } else {
                submitPrintHardInvoiceStatus("OFF", source)
                redirectionEvent.postValue(successPopup)
            }
        }
    }

    /**
     * Sends a POST to preferences with the status and source. This launch uses viewModelScope's
     * default context rather than coroutineContext. On failure it clears loading and posts the
     * error. On success loading stays on: refreshProfilePage("INVOICE_CHARGE") clears it once the
     * user and config have been reloaded.
     */
    fun submitPrintHardInvoiceStatus(status: String, source: String) {
        viewModelScope.launch {
            loadingEvent.postValue(true)
            val url = NetworkConstants.Endpoints.preferences
            val payload: HashMap<String, Any?> = hashMapOf(
                "PrintHardInvoice" to status,
                "Source" to source
            )

            val response: HPResponse<PreferencesPOJO> = try {
                val result = ApiServiceProvider.getApiService()
                    .post(url, HashMap<String, Any>(), payload, HashMap<String, String>())
                if (result.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: PreferencesPOJO? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<PreferencesPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(result.headers()))
                } else {
                    val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorMapper.getErrorType(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }

            if (!response.isSuccess()) {
                loadingEvent.postValue(false)
                errorEvent.postValue(response.error)
                return@launch
            }

            // The reply's toast is posted as-is, which may be null when the reply has no toast.
            toastEvent.postValue(response.data?.response?.toast)
            refreshProfilePage("INVOICE_CHARGE")
        }
    }

    /**
     * Turning notifications on calls the server directly. Turning them off first asks for
     * confirmation. Cancelling posts WHATS_APP_STATUS.ON so the observer can set the switch back
     * to on, because the UI has already flipped it off.
     */
    fun setWhatsAppNotifications(value: Boolean) {
        if (!value) {
            val confirmationPopup = RedirectionController.RedirectionAction2(
                action = "CONFIRMATION_POPUP",
                dataPassing = arrayOf(
                    HPConfirmationDialog.HPConfirmationData(
                        "Before you proceed...",
                        "Are you sure you want to miss order updates on WhatsApp?",
                        "Yes, I’m sure",
                        "No, Cancel"
                    ),
                    object : HPConfirmationDialog.ConfirmationListener {
                        override fun onConfirmClicked() {
                            updateWhatsAppStatus(false)
                        }

                        override fun onCancel() {
                            whatsAppStatusEvent.postValue(WHATS_APP_STATUS.ON)
                        }
                    }
                )
            )
            redirectionEvent.postValue(confirmationPopup)
        } else {
            updateWhatsAppStatus(true)
        }
    }

    /**
     * The call inside has two arguments, so it resolves to a different updateWhatsAppStatus that
     * takes this view model, not to this one-argument method.
     */
    private fun updateWhatsAppStatus(status: Boolean) {
        whatsAppJob?.cancel()
        whatsAppJob = viewModelScope.launch(coroutineContext) {
            updateWhatsAppStatus(this@HPProfileVM, status)
        }
    }

    /**
     * The button is red (#E03546) only when isPasswordFormValid holds and some field is filled;
     * otherwise it is grey (#D6D6D6). Example: a non-blank old password, with new and confirm both
     * "Abc@1234" and accepted by AppUtils.isStrongPassword, gives red; if confirm is "Abc@1235",
     * the button is grey.
     */
    private fun updateChangePasswordCta() {

        val newValueFilled = hasAnyPasswordField()
        val valid = isPasswordFormValid() && newValueFilled

        val enabledColor = "#E03546"
        val disabledColor = "#D6D6D6"


        val noticeCta = CTA(
            title = "Change Password",
            titleColor = "#FFFFFF",
            bgColor = if (valid) enabledColor else disabledColor,
            borderColor = if (valid) enabledColor else disabledColor
        )
        ctaEvent.postValue(noticeCta)

    }


    /**
     * Builds three rule rows, each green (#3AB757) when met and grey (#828282) otherwise. A null
     * password posts nothing, while "" posts all three grey. Example: "abc1" has a digit (green),
     * no listed special character (grey) and length 4 < 8 (grey). The button's state comes from
     * AppUtils.isStrongPassword, not from these three checks.
     */
    private fun updatePasswordRules(password: String?) {
        if (password == null) return

        val data: ArrayList<CTA> = arrayListOf()

        val accentColor = "#3AB757"
        val mutedColor = "#828282"

        val hasNumberPattern = Pattern.compile(".*[0-9].*")
        // Only the characters inside the brackets count. The dash in the class is "–" (U+2013),
        // not the ASCII hyphen, and characters such as "_", "%" and "." are not listed, so
        // "abcdefg1_" shows this rule as unmet.
        val hasSpecialCharPattern =
            Pattern.compile(".*[!@#&()–{}:;',?/*~\$^+=<>].*")

        val hasNumber = hasNumberPattern.matcher(password).matches()
        val ruleIcon = DrawableIds.checkIcon

        data.add(
            CTA(
                title = "At least one number",
                titleColor = if (hasNumber) accentColor else mutedColor,
                rightIcon = ruleIcon,
                rightIconTint = ViewUtils2.parseColor(if (hasNumber) accentColor else mutedColor)
            )
        )

        val hasSpecialChar =
            hasSpecialCharPattern.matcher(password).matches()

        data.add(
            CTA(
                title = "At least one special character",
                titleColor = if (hasSpecialChar) accentColor else mutedColor,
                rightIcon = ruleIcon,
                rightIconTint = ViewUtils2.parseColor(if (hasSpecialChar) accentColor else mutedColor)
            )
        )

        // Counts UTF-16 chars, so "pass@wd1" (8 chars) meets this rule and "pass@w1" (7) does not.
        val hasLength = password.length >= 8

        data.add(
            CTA(
                title = "At least 8 characters",
                titleColor = if (hasLength) accentColor else mutedColor,
                rightIcon = ruleIcon,
                rightIconTint = ViewUtils2.parseColor(if (hasLength) accentColor else mutedColor)
            )
        )

        passwordRulesEvent.postValue(data)
    }

    /**
     * Passing "" rather than null makes updatePasswordRules post an all-grey checklist; with every
     * field cleared, the button then turns grey.
     */
    fun resetPasswordForm() {
        changePasswordFields.clear()
        updatePasswordRules("")
        updateChangePasswordCta()
    }

    /**
     * Requires a non-blank old password, a new and a confirm password that both pass
     * AppUtils.isStrongPassword, and the two being equal. Null new and confirm values compare
     * equal, but the strength checks decide whether such a form passes.
     */
    private fun isPasswordFormValid(): Boolean {
        return !changePasswordFields.oldPassword.isNullOrBlank() &&
                AppUtils.isStrongPassword(changePasswordFields.newPassword) &&
                AppUtils.isStrongPassword(changePasswordFields.confirmNewPassword) &&
                changePasswordFields.newPassword == changePasswordFields.confirmNewPassword
    }

    /**
     * Also gates confirmDiscardChanges: when this returns false, leaving the screen needs no
     * confirmation.
     */
    private fun hasAnyPasswordField(): Boolean {
        return changePasswordFields.oldPassword.isNullOrBlank().not() ||
                changePasswordFields.newPassword.isNullOrBlank().not() ||
                changePasswordFields.confirmNewPassword.isNullOrBlank().not()
    }

    /**
     * Only updateNewPassword refreshes the rule checklist; this method and updateOldPassword
     * refresh only the button.
     */
    fun updateConfirmedPassword(newValue: String?) {
        changePasswordFields.confirmNewPassword = newValue
        updateChangePasswordCta()
    }

    fun updateNewPassword(newValue: String?) {
        changePasswordFields.newPassword = newValue
        updatePasswordRules(newValue)
        updateChangePasswordCta()
    }

    fun updateOldPassword(newValue: String?) {
        changePasswordFields.oldPassword = newValue
        updateChangePasswordCta()
    }

    /**
     * Repeats the button's condition, so a tap while the button is grey sends nothing.
     */
    fun submitPasswordChange() {
        if (!isPasswordFormValid() || !hasAnyPasswordField()) return
        updatePasswordInformation()
    }

    /**
     * Sends a POST with the three password fields and the phone number from signedInUser. On
     * success it shows a success popup whose dismissal posts discardChangesEvent. On failure it
     * posts the error. The form fields are not cleared here, and loading is cleared after either
     * branch.
     */
    private fun updatePasswordInformation() {

        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val url = NetworkConstants.Endpoints.resetPasswordFromWebProfile
            val body: HashMap<String, Any?> = hashMapOf(
                "OldPassword" to changePasswordFields.oldPassword,
                "NewPassword" to changePasswordFields.newPassword,
                "ConfirmedPassword" to changePasswordFields.confirmNewPassword,
                "PhoneNumber" to signedInUser?.user?.phoneNumber
            )
            val response: HPResponse<CommonResponse> = try {
                val result = ApiServiceProvider.getApiService()
                    .post(url, HashMap<String, Any>(), body, HashMap<String, String>())
                if (result.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: CommonResponse? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<CommonResponse>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(result.headers()))
                } else {
                    val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorMapper.getErrorType(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }

            if (response.isSuccess()) {
                redirectionEvent.postValue(
                    RedirectionController.RedirectionAction2(
                        action = "SUCCESS_POPUP",
                        dataPassing = arrayOf(
                            HPSuccessPopup.SuccessPopupData(
                                descriptionText = "Password successfully changed!"
                            ),
                            object : HPSuccessPopup.DismissListener {
                                override fun onDismiss() {
                                    discardChangesEvent.postValue(null)
                                }
                            }
                        )
                    )
                )
            } else {
                errorEvent.postValue(response.error)
            }
            loadingEvent.postValue(false)
        }
    }

    fun closeScreen() {
        dismissEvent.postValue(null)
    }

    fun openChangePassword() {
        changePasswordEvent.postValue(null)
    }

    fun clearEditProfileEvent() {
        profileSavedEvent.postValue(null)
    }

    fun setAccountManagerStatus(status: Boolean) {
        updateAccountManagerStatus(status)
    }

    /**
     * Acts on the redirection stored by restoreScreenSource. Any other pendingName, including
     * null, does nothing. For "edit_outlet" the posted id is whatever getInt returned, which is 0
     * when the bundle lacked ProfileRedirectionId.
     */
    fun handleBackNavigation() {
        when (interactor.pendingName) {
            "edit_profile" -> profileSavedEvent.postValue(null)
            "edit_outlet" -> outletIdEvent.postValue(interactor.pendingId)
            "change_password" -> changePasswordEvent.postValue(null)
        }
    }

    fun handleCtaAction(action: CTAAction?) {
        action?.let { redirection(it) }
    }

    /**
     * A DISMISS action's data goes through a JSON round-trip into ResponseDismissPOJO. If
     * refreshPage is true, resume() runs a full reload including outlets. A toast, if present, is
     * posted. Null data or a parse failure yields null, so nothing happens. Every other action
     * type is handed to redirection.
     */
    fun onPopupResult(action: CTAAction?) {
        action?.let {
            if (it.actionType == "DISMISS") {

                val json = JsonUtils.toJson(it.actionData)
                val dismissPOJO: ResponseDismissPOJO? = if (json != null) {
                    try {
                        GsonProvider.getGson().fromJson(
                            json, object : TypeToken<ResponseDismissPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }

                if (dismissPOJO?.refreshPage == true) {
                    resume()
                }
                dismissPOJO?.toast?.let { toast ->
                    toastEvent.postValue(toast)
                }

            } else {
                redirection(it)
            }
        }
    }

    /**
     * With every password field blank, the screen is discarded at once; otherwise a confirmation
     * popup is shown and only its confirm button posts discardChangesEvent.
     */
    fun confirmDiscardChanges() {
        if (!hasAnyPasswordField()) {
            discardChangesEvent.postValue(null)
            return
        }

        val confirmationPopup = RedirectionController.RedirectionAction2(
            action = "CONFIRMATION_POPUP",
            dataPassing = arrayOf(
                HPConfirmationDialog.HPConfirmationData(
                    "Are you sure?",
                    "Your changes will be lost if you leave this page.",
                    "Yes, I’m sure",
                    "No, Cancel"
                ),
                object : HPConfirmationDialog.ConfirmationListener {
                    override fun onConfirmClicked() {
                        discardChangesEvent.postValue(null)
                    }

                    override fun onCancel() {
                    }
                }
            )
        )
        redirectionEvent.postValue(confirmationPopup)
    }

    /**
     * The super call runs first, then the redirection target is copied into the interactor.
     * Clearing the Bundle afterwards means a later read of the same Bundle finds neither key.
     */
    override fun restoreScreenSource(screenSource: Bundle?) {
        super.restoreScreenSource(screenSource)
        // Bundle.getInt returns 0 for a missing key, so pendingId is null only when the whole
        // Bundle is null.
        interactor.pendingId = screenSource?.getInt("ProfileRedirectionId")
        interactor.pendingName = screenSource?.getString("ProfileRedirectionType")

        screenSource?.clear()
    }

    fun setRedirectionData(hpMap: HPMap) {
        redirectionDataEvent.postValue(hpMap)
    }

    /**
     * Re-fetches the user into UserSession and posts UserSession.getUser(); signedInUser is not
     * updated. If the fetch fails, the previously saved user is posted. Loading is cleared here
     * only for "INVOICE_CHARGE", the source used by submitPrintHardInvoiceStatus, which leaves the
     * flag on for this method to clear.
     */
    fun refreshProfilePage(source: String = "") {
        viewModelScope.launch(coroutineContext) {
            repository.signInUserV2().data?.response?.let {
                UserSession.saveUser(it)
            }
            signedInUserEvent.postValue(UserSession.getUser())

            val configResponse = repository.userConfig()
            settingsConfigEvent.postValue(configResponse.data?.response?.settingsConfig)

            if (source == "INVOICE_CHARGE") {
                loadingEvent.postValue(false)
            }

        }
    }

    /**
     * Loads the user and config in order. With isUpdate it only resets the name and email
     * baselines and stops, skipping outlets. Otherwise it also fetches all outlets. A failed
     * outlets call stores and posts null without an errorEvent.
     */
    fun resume(isUpdate: Boolean = false) {
        viewModelScope.launch(coroutineContext) {

            loadingEvent.postValue(true)

            // Replaced even when the fetch fails, so a failure leaves signedInUser null.
            signedInUser = repository.signInUserV2().data?.response
            signedInUserEvent.postValue(signedInUser)

            val configResponse = repository.userConfig()

            settingsConfigEvent.postValue(configResponse.data?.response?.settingsConfig)

            if (isUpdate) {

                // Resetting the baselines from the fresh user makes the validate methods report
                // "no change" for the values that were just saved.
                editProfileFields.oldUserName = signedInUser?.user?.name
                editProfileFields.oldUserEmail = signedInUser?.user?.email

                loadingEvent.postValue(false)

                return@launch
            }

            val url = NetworkConstants.Endpoints.outlets
            val response: HPResponse<OutletsPOJO> = try {
                val result = ApiServiceProvider.getApiService()
                    .get(url, HashMap<String, Any>(), HashMap<String, String>())
                if (result.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: OutletsPOJO? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<OutletsPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(result.headers()))
                } else {
                    val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorType = NetworkErrorMapper.getErrorType(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }

            outlets = response.data?.response
            outletsEvent.postValue(outlets)

            loadingEvent.postValue(false)
        }
    }

    /**
     * If any link of the chain is null, for example before resume has loaded the user, this
     * returns without redirecting.
     */
    fun openPanDetails() {
        val action =
            signedInUser?.account?.panDetails?.cta?.action ?: return
        redirection(action)
    }

    /**
     * Only SALES_POC_ORDER_APPROVAL errors trigger a profile refresh; errors from other APIs are
     * ignored in this override.
     */
    override fun onApiError(error: HPError?, api: String) {
        if (api == "SALES_POC_ORDER_APPROVAL") {
            refreshProfilePage()
        }
    }

}
