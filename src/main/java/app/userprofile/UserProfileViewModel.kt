/*
 * Loads the outlet list and the signed-in user's details into observable holders, and turns the
 * WhatsApp notification switch into a debounced notification-settings request. Each fetch runs in
 * viewModelScope with scopeContext and sets the shared loading flag around its repository call.
 * Switching off first posts a confirmation popup through popupEvent, and only a confirm sends the
 * request. A successful update calls signInUserV2 again and saves any returned user in
 * SignedInUserStore, while a failed one posts its error message.
 */
package app.userprofile

import app.action.ActionNavigator.ActionRequest
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.ItemListBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.user.UserProfileRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model2.OutletsResponse
import app.model2.OutletsResponse2
import app.model2.SignedInUserResponse
import app.model2.SignedInUserResponse2
import app.model2.SwitchState
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.popup.HPConfirmationDialog.HPConfirmationData as ConfirmationData
import app.popup.HPConfirmationDialog.ConfirmationListener
import app.elsavo.utilities.AppUtils
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.toSingleValueMap

class UserProfileViewModel(app: Application) : BaseViewModel<UserProfileRepository, ItemListBuilder>(app) {
    /**
     * Set only when the fetch returns a non-null first element; even then the posted value is null
     * if that response carries no inner response.
     */
    val outlets : SingleLiveEvent<OutletsResponse2> = SingleLiveEvent()
    val userDetails : MutableLiveData<SignedInUserResponse2> = MutableLiveData()
    val whatsAppEvent : SingleLiveEvent<SwitchState> = SingleLiveEvent()
    /**
     * Holds the latest pending WhatsApp update, so that a newer toggle can cancel it.
     */
    private var activeJob: Job? = null
    init {
        setRepository(UserProfileRepository(viewModelScope))
    }

    fun fetchOutlets(){
        viewModelScope.launch(scopeContext) {
            loading.value = true
            val response = repository.fetchOutlets()
            loading.value = false
            // When first is null nothing is posted, and loading has already been reset to false.
            if(response.first != null){
                outlets.value = (response.first as OutletsResponse?)?.response
            }
        }
    }

    fun fetchUserDetails(){
        viewModelScope.launch(scopeContext) {
            loading.value = true
            val response = repository.signInUserV2()
            loading.value = false
            if(response.data != null){
                // The cast is non-null here because data was checked just above.
                userDetails.value = (response.data as SignedInUserResponse).response
            }
        }
    }

    private fun updateWhatsAppStatus(bool: Boolean) {
        // Cancelling the previous job during its 400 ms delay means that only the last of several
        // quick toggles is sent; for example, on and then off within 200 ms sends only off.
        activeJob?.cancel()
        activeJob = viewModelScope.launch(scopeContext) {
            // Debounce rapid toggles
            delay(400)
            val status = SwitchState.format(bool)

            val url = ApiEndpoints.LoginEndpoint.notificationUrl()
            val signedInUser = SignedInUserStore.signedInUser
            val queryParams = HashMap<String, Any>()
            val bodyMap = hashMapOf(
                "whatsappNotificationStatus" to status,
                "userId" to signedInUser?.user?.id
            )
            val headers = RequestHeaders.buildHeaders()
            // The same headers are also stored on the shared ApiClient as well as passed to this
            // call.
            ApiClient.headers = headers

            val response = try {
                val apiResponse = ApiClient.apiService.post(url, queryParams, bodyMap, headers)
                if (apiResponse.isSuccessful) {
                    // Serialize body into JSON
                    val serializedType = Gson().toJson(apiResponse.body())
                    // Comparing two different classes gives false, so the body is always re-parsed
                    // through Gson in the else branch.
                    val isPrimitive = JsonObject::class == String::class
                    val data = if (isPrimitive) {
                        serializedType as JsonObject
                    } else {
                        try {
                            // A body that does not parse as a JSON object yields null data instead
                            // of an error.
                            Gson().fromJson<JsonObject>(serializedType, JsonObjectTypeToken().type)
                        } catch (ex: Exception) {
                            null
                        }
                    }
                    HpResponse(data, null, toSingleValueMap(apiResponse.headers()))
                } else {
                    // Handle error body
                    val errorBodyStr = apiResponse.errorBody()?.string()
                    // A missing error body, or one that Gson reads as null, falls back to a fresh
                    // RequestError, so the fields below can always be set.
                    val error = if (errorBodyStr != null) {
                        Gson().fromJson(
                            errorBodyStr,
                            RequestError::class.java
                        )
                    } else {
                        null
                    } ?: RequestError() // If error object is null, initialize a new instance

                    error.errorCode = NetworkErrorMapper.errorTypeForStatus(apiResponse.code())
                    error.requestType = url
                    HpResponse(null, error, toSingleValueMap(apiResponse.headers()))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other exception thrown by the call or by the parsing above becomes an error
                // response with no headers.
                HpResponse(null, NetworkErrorMapper.errorResponse(url, e), null)
            }
            // This is also called on success, when hpError may be null.
            NetworkErrorMapper.logFailure(url, response.hpError)
            // On failure only a non-null message is shown; otherwise the user sees nothing.
            if(!response.isDataPresent){
                val messageError: String? = response.hpError?.error?.message
                messageError?.let { errorMessage.value = it }
            }else{
                if(bool) {
                    snackbarMessage.value = "You will be notified on Whatsapp."
                }
                // The user is fetched again after a successful update, so the stored user matches
                // the new setting.
                val userResponse = repository.signInUserV2()
                val signedInUser = (userResponse.data as SignedInUserResponse?)?.response
                signedInUser?.let { SignedInUserStore.saveSignedInUser(it) }
            }
        }
    }

    /**
     * Turning the switch on sends the update at once, while turning it off first asks for
     * confirmation.
     */
    fun onWhatsAppToggled(bool: Boolean) {
        if (!bool) {
            val confirmationData = ConfirmationData(
                "Before you proceed...",
                "Are you sure you want to miss order updates on WhatsApp?",
                "Yes, I’m sure",
                "No, Cancel"
            )

            val actionRequest = ActionRequest(
                "CONFIRMATION_POPUP",
                params = arrayOf(confirmationData, object : ConfirmationListener {
                    override fun onConfirmClicked() {
                        updateWhatsAppStatus(false)
                    }

                    override fun onCancel() {
                        // Cancelling sends no request and emits FirstState on whatsAppEvent
                        // instead.
                        whatsAppEvent.value = SwitchState.FirstState
                    }
                })
            )
            popupEvent.value = actionRequest
        }else{
            updateWhatsAppStatus(true)
        }
    }

    /**
     * The subclass keeps JsonObject as the generic type that Gson reads through .type.
     */
    private class JsonObjectTypeToken : TypeToken<JsonObject>()
}
