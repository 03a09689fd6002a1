/*
 * View model behind a screen where the user edits a phone number and, outside the profile flows, a
 * receiver name and primary-receiver flag. restoreScreenSource seeds both the original and the
 * entered values from the screen bundle, and each setter of userName, userPhone and
 * receiverPrimary re-runs validateInput, which posts whether submit is enabled. onSendOTPClick
 * then takes one of four paths chosen by source, primary and endpoint: a phone-number PUT, a
 * rewritten endpoint body handed to handleEndPoint, an outlet phone PUT, or an OTP GET. Outcomes
 * reach the screen as events, and endPointSuccess routes endpoint replies to the event matching
 * the api name.
 */
package com.elsavo.app.profilev2

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.TncCheckBoxPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch
import retrofit2.Response

class HPProfileNameVM(private val app: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /**
     * Set after a successful phone-number PUT or OTP request, carrying the submitted values.
     */
    val analyticsEvent = SingleLiveEvent<HPMap>()

    /**
     * Receives validateInput's result after every input setter call and at the end of
     * restoreScreenSource.
     */
    val submitEnabledEvent = SingleLiveEvent<Boolean>()

    /**
     * Set to true only after the outlet phone PUT succeeds.
     */
    val successEvent = SingleLiveEvent<Boolean>()

    /**
     * This and the next two events carry an endpoint reply serialized to a string; endPointSuccess
     * picks one of them by api name.
     */
    val checkoutSheetEvent = SingleLiveEvent<String>()

    val crystalEvent = SingleLiveEvent<String>()

    val orderSuccessEvent = SingleLiveEvent<String>()

    /**
     * Backing field that restoreScreenSource writes directly, so validation is deferred to its
     * single final call.
     */
    private var enteredName: String = ""

    /**
     * Every assignment re-runs validateInput, so the submit state follows each change.
     */
    var userName: String
        get() = enteredName
        set(value) {
            enteredName = value
            validateInput()
        }

    private var enteredPhone: String = ""

    var userPhone: String
        get() = enteredPhone
        set(value) {
            enteredPhone = value
            validateInput()
        }

    private var receiverChecked: Boolean = false

    var receiverPrimary: Boolean
        get() = receiverChecked
        set(value) {
            receiverChecked = value
            validateInput()
        }

    /**
     * Set only by restoreScreenSource; it selects both the validation rule and the request path.
     */
    var source: String = ""
        private set

    /**
     * Phone number from the bundle; validation requires the entered phone to differ from it, and
     * it is sent as the old number.
     */
    var oldPhone: String = ""
        private set

    /**
     * Compared with userName to detect whether the name changed.
     */
    private var initialName: String = ""
    /**
     * When true and source is neither profile value, submit requests an OTP instead of saving.
     */
    private var primary: Boolean = false
    /**
     * Zero means not yet restored; restoreScreenSource only fills it while it is zero.
     */
    var outletId: Int = 0
        private set
    private var initialReceiverPrimary: Boolean = false
    var receiverData: String = ""
        private set
    /**
     * EndPointData JSON; when non-blank and primary is false, submit rewrites and runs this
     * endpoint instead of calling the outlet phone endpoint.
     */
    var endpoint = ""
        private set

    init {
        setRepository(BaseHPRepository())
        setInteractor(BaseHPInteractor())
    }

    /**
     * For "profile" or "ADD_USER_PHONE_NUMBER" only the phone counts: oldPhone "9876543210" with
     * userPhone "9876543211" gives true, while any 9-character phone gives false. Other sources
     * also need a non-blank name and at least one of name, phone or receiver flag to differ from
     * its restored value. The length check counts characters, not digits.
     */
    private fun validateInput() {
        val valid = when (source) {
            "profile", "ADD_USER_PHONE_NUMBER" -> {
                userPhone.length == 10 &&
                    userPhone != oldPhone
            }

            else -> {
                userPhone.length == 10 &&
                    userName.isNotBlank() &&
                    (initialName != userName || oldPhone != userPhone || initialReceiverPrimary != receiverPrimary)
            }
        }
        submitEnabledEvent.value = valid
    }

    fun onSendOTPClick() {
        // On the main dispatcher: the events below are set with setValue, which the base's IO
        // context refuses.
        viewModelScope.launch {
            loadingEvent.value = true
            // Profile flows send PhoneNumber and Source in the body; success clears loading and
            // posts analytics with isPrimary false, but no success event.
            if (source == "profile"||source == "ADD_USER_PHONE_NUMBER") {
                clearErrors()
                val url = NetworkConstants.Endpoints.phoneNumberUpdate
                val body = hashMapOf("PhoneNumber" to userPhone, "Source" to source)
                val params = HashMap<String, Any>()
                val result = executeRequest(url) {
                    ApiServiceProvider.getApiService().put(url, params, body, HashMap<String, String>())
                }
                if (!result.isSuccess()) {
                    errorEvent.value = result.error
                    loadingEvent.value = false
                } else {
                    loadingEvent.value = false
                    analyticsEvent.value = JsonUtils.hpMapOf(
                        "source" to source,
                        "number" to userPhone,
                        "name" to userName,
                        "isPrimary" to false,
                        "old_number" to oldPhone
                    )
                }
            } else if (!primary) {
                // The screen came with an endpoint action: its body is copied with the entered
                // name and phone, then handleEndPoint runs it under the endpoint's own source.
                if (endpoint.isNotBlank()) {
                    // If the JSON parses to null, body stays null, newBody is never attached, and
                    // handleEndPoint receives null with an empty source.
                    val endPoint: EndPointData? =
                        HPNetworkUtil.getGson().fromJson(endpoint, EndPointData::class.java)

                    val body: JsonObject? =
                        endPoint?.body?.let { HeaderUtils.toJsonObject(it) }

                    val newBody = JsonObject()

                    // Copy the endpoint body, filling the receiver fields with the entered values
                    body?.entrySet()?.forEach { (key, element) ->
                        if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
                            // Only string values are swapped, so a numeric ReceiverPhone is copied
                            // unchanged; {"ReceiverName":"A","OrderId":5} becomes
                            // {"ReceiverName":userName,"OrderId":5}.
                            when (key) {
                                "ReceiverName" -> newBody.addProperty(key, userName)
                                "ReceiverPhone" -> newBody.addProperty(key, userPhone)
                                else -> newBody.addProperty(key, element.asString)
                            }
                        } else if (element.isJsonPrimitive && element.asJsonPrimitive.isNumber) {
                            // Numeric values are written back through asNumber, keeping their value.
                            newBody.addProperty(key, element.asNumber)
                        } else {
                            // Objects, arrays, booleans and JSON nulls are added as the same
                            // element.
                            newBody.add(key, element)
                        }
                    }

                    endPoint?.body = newBody

                    handleEndPoint(endPoint, endPoint?.source ?: "")

                    loadingEvent.value = false
                } else {
                    // No endpoint and not primary: save directly to the outlet, leaving otp and
                    // requestType null.
                    val request = UpdatePhonePOJO(
                        newName = userName,
                        newPhoneNumber = userPhone,
                        oldPhoneNumber = oldPhone,
                        source = "outlet_update",
                        outletId = outletId,
                        isPrimaryOutletReceiver = receiverPrimary
                    )

                    clearErrors()
                    val url = NetworkConstants.Endpoints.outletPhone
                    val params = HashMap<String, Any>()
                    val result = executeRequest(url) {
                        ApiServiceProvider.getApiService().put(url, params, request, HashMap<String, String>())
                    }
                    if (!result.isSuccess()) {
                        errorEvent.value = result.error
                        loadingEvent.value = false
                    } else {
                        loadingEvent.value = false
                        // Only this path shows a toast and sets successEvent.
                        toastEvent.value = HPToastPOJO("Details saved successfully")
                        successEvent.value = true
                    }
                }
            } else {
                // Primary receiver: request an OTP for the entered phone with source
                // "outlet_update"; success posts analytics including outletId and the receiver
                // flag.
                clearErrors()
                val url = NetworkConstants.Endpoints.otp
                val params = HashMap<String, Any>()
                params["userPhoneNumber"] = userPhone
                params["source"] = "outlet_update"
                val result = executeRequest(url) {
                    ApiServiceProvider.getApiService().get(url, params, HashMap<String, String>())
                }

                if (!result.isSuccess()) {
                    errorEvent.value = result.error
                    loadingEvent.value = false
                } else {
                    loadingEvent.value = false
                    analyticsEvent.value = JsonUtils.hpMapOf(
                        "source" to source,
                        "number" to userPhone,
                        "name" to userName,
                        "isPrimary" to primary,
                        "old_number" to oldPhone,
                        "outletId" to outletId,
                        "receiver_checked" to receiverPrimary
                    )
                }
            }
        }
    }

    // Runs the request and wraps the parsed body or the error in an HPResponse
    private suspend fun executeRequest(url: String, call: suspend () -> Response<*>): HPResponse<JsonObject> {
        // A successful body is serialized and parsed back as a JsonObject; if that parse fails,
        // data is null while error stays null.
        return try {
            val response = call()
            if (response.isSuccessful) {
                val json = HPNetworkUtil.getGson().toJson(response.body())
                val data: JsonObject? = try {
                    HPNetworkUtil.getGson().fromJson(json, object : TypeToken<JsonObject>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, HeaderUtils.toHeaderMap(response.headers()))
            } else {
                // Malformed error JSON makes fromJson throw, which the outer catch maps through
                // toHPError; an absent or empty error body gives a fresh HPError.
                val errorString = response.errorBody()?.string()
                val error = (if (errorString != null) {
                    HPNetworkUtil.getGson().fromJson(errorString, HPError::class.java)
                } else {
                    null
                }) ?: HPError()
                // The message always comes from the status code, replacing any message parsed from
                // the body.
                error.errorMessage = NetworkErrorMapper.getErrorMessage(response.code())
                error.url = url
                error.statusCode = response.code()
                HPResponse<JsonObject>(null, error, HeaderUtils.toHeaderMap(response.headers()))
            }
        } catch (e: Exception) {
            // Any exception from the call or parsing becomes an error with no headers.
            HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
        }
    }

    /**
     * Guarded fields keep a value already held, so a repeated restore leaves them; endpoint,
     * receiverData and both receiver flags are overwritten every time. The "number" key seeds both
     * oldPhone and enteredPhone, so right after restore a profile source has phone equal to
     * oldPhone and submit is disabled until the phone changes.
     */
    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)

        if (source.isBlank()) {
            source = bundle?.getString("source") ?: ""
        }
        if (oldPhone.isBlank()) {
            oldPhone = bundle?.getString("number") ?: ""
        }
        if (enteredPhone.isBlank()) {
            enteredPhone = bundle?.getString("number") ?: ""
        }
        if (initialName.isBlank()) {
            initialName = bundle?.getString("name") ?: ""
        }
        if (enteredName.isBlank()) {
            enteredName = bundle?.getString("name") ?: ""
        }
        // This guard only lets primary go from false to true; a missing key reads as false.
        if (!primary) {
            primary = bundle?.getBoolean("isPrimary") ?: false
        }
        // A missing key reads as 0, leaving the id unset.
        if (outletId == 0) {
            outletId = bundle?.getInt("outletId") ?: 0
        }
        endpoint = bundle?.getString("endpoint") ?: ""
        receiverData = bundle?.getString("receiverData") ?: ""
        initialReceiverPrimary = bundle?.getBoolean("isPrimaryReceiver") ?: false
        receiverChecked = bundle?.getBoolean("isPrimaryReceiver") ?: false

        validateInput()
    }

    /**
     * Each known api name serializes the reply, shows a toast and posts to its own event; any
     * other name is ignored.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        when (api) {
            "CHECKOUT_ORDER_RECEIVER_BOTTOM_SHEET" -> {
                val success = JsonUtils.toJson(successObj)
                toastEvent.value = HPToastPOJO("Receiver details updated")
                checkoutSheetEvent.value = success
            }

            "ORDER_CRYSTAL" -> {
                val success = JsonUtils.toJson(successObj)
                toastEvent.value = HPToastPOJO("Receiver details updated")
                crystalEvent.value = success
            }

            "ORDER_SUCCESS" -> {
                val success = JsonUtils.toJson(successObj)
                toastEvent.value = HPToastPOJO("Receiver details updated")
                orderSuccessEvent.value = success
            }
        }
    }

    fun getButtonLabel(): String {
        // ADD_USER_PHONE_NUMBER with primary false gets "Save", even though submit takes the same
        // phone-number path as "profile".
        return if (source == "profile" || primary) "Send OTP" else "Save"
    }

    fun getHelperText(): String {
        return when (source) {
            "profile","ADD_USER_PHONE_NUMBER" -> "This phone number will be used to login to your account"
            else -> {
                if (primary) "This will be your primary phone number and will be used to share all order details"
                else "This phone number will be used to share all order details"
            }
        }
    }

    fun getIsPrimary(): Boolean = primary

    fun isInitialReceiverPrimary(): Boolean = initialReceiverPrimary

    /**
     * The SerializedName values are the JSON keys of the outlet phone PUT body.
     */
    data class UpdatePhonePOJO(
        @SerializedName("NewName")
        val newName: String? = null,
        @SerializedName("NewPhoneNumber")
        val newPhoneNumber: String? = null,
        @SerializedName("OTP")
        val otp: String? = null,
        @SerializedName("OldPhoneNumber")
        val oldPhoneNumber: String? = null,
        @SerializedName("RequestType")
        val requestType: String? = null,
        @SerializedName("Source")
        val source: String? = null,
        @SerializedName("OutletId")
        val outletId: Int? = null,
        @SerializedName("IsPrimaryOutletReceiver")
        val isPrimaryOutletReceiver: Boolean? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Order must match createFromParcel: six strings, then a 0/1 presence flag before each
         * nullable field; outletId 42 writes 1 then 42, while null writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(newName)
            parcel.writeString(newPhoneNumber)
            parcel.writeString(otp)
            parcel.writeString(oldPhoneNumber)
            parcel.writeString(requestType)
            parcel.writeString(source)
            if (outletId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(outletId)
            }
            if (isPrimaryOutletReceiver == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isPrimaryOutletReceiver) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UpdatePhonePOJO> {
                override fun createFromParcel(parcel: Parcel): UpdatePhonePOJO {
                    // Arguments are evaluated in order, so each presence flag is read before its
                    // value, mirroring writeToParcel.
                    return UpdatePhonePOJO(
                        newName = parcel.readString(),
                        newPhoneNumber = parcel.readString(),
                        otp = parcel.readString(),
                        oldPhoneNumber = parcel.readString(),
                        requestType = parcel.readString(),
                        source = parcel.readString(),
                        outletId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        isPrimaryOutletReceiver = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<UpdatePhonePOJO?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Screen input carrying a source, an endpoint action and terms checkbox data.
     */
    data class ProfileNameData(
        @SerializedName("Source")
        val source: String? = null,
        @SerializedName("EndpointActionData")
        val endpointData: EndPointData? = null,
        @SerializedName("TncData")
        val tncData: TncCheckBoxPOJO? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Each nested object follows a presence flag and writes itself; reading hands the parcel
         * to that type's CREATOR in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(source)
            if (endpointData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                endpointData.writeToParcel(parcel, flags)
            }
            if (tncData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                tncData.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProfileNameData> {
                override fun createFromParcel(parcel: Parcel): ProfileNameData {
                    return ProfileNameData(
                        source = parcel.readString(),
                        endpointData = if (parcel.readInt() == 0) null else EndPointData.CREATOR.createFromParcel(parcel),
                        tncData = if (parcel.readInt() == 0) null else TncCheckBoxPOJO.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<ProfileNameData?> = arrayOfNulls(size)
            }
        }
    }
}
