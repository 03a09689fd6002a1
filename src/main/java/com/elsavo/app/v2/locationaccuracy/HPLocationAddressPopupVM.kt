/*
 * Backs the outlet address form that opens over the map. restoreScreenSource must run before
 * loadData, because loadData reads the pin, floors and flags that it stores from the arguments.
 * Each setter and each floor tap reruns validate, which turns Next on or off. submitAddress then
 * posts an UpdateAddressPOJO to the outlet-location endpoint and reads the reply as a
 * PostAddressPOJO. Its CTA goes out through addressConfirmedEvent; when there is no CTA, the error
 * goes out through errorEvent.
 */
package com.elsavo.app.v2.locationaccuracy

import android.app.Application
import android.os.Bundle
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.Floor
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.OnItemClickListener
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.viewholders.FloorItemWidgetType
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/**
 * The outlet's address form that opens over the map: the pinned place that HPLocationAddressPopup's
 * arguments carry, the floor picked from the app config's floors, the outlet's name, pincode and
 * address (and the person's name and email where asked). Next is on while the form is complete;
 * it posts the address with the pin, and the server's answering action goes back to the map.
 */
class HPLocationAddressPopupVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app),
    OnItemClickListener {

    /**
     * These set the base class's repository and interactor, but the post in submitAddress calls
     * ApiServiceProvider directly.
     */
    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    val titleEvent = SingleLiveEvent<String>()
    val floorsEvent = SingleLiveEvent<List<WidgetType<*, *>>>()
    val selectionVisibleEvent = SingleLiveEvent<Boolean>()
    val nextEnabledEvent = SingleLiveEvent<Boolean>()
    /**
     * Holds the CTA's action type, then its tracking params as JSON, then its action data as JSON;
     * each part is an empty string when missing.
     */
    val addressConfirmedEvent = SingleLiveEvent<Triple<String, String, String>>()
    val addressFieldsVisibleEvent = SingleLiveEvent<Boolean>()
    val outletNameHintEvent = SingleLiveEvent<Boolean>()
    val userDetailsVisibleEvent = SingleLiveEvent<Boolean>()

    /**
     * Null means the pin is not at a known point; the address fields are then shown, and a pincode
     * and address are required.
     */
    private var poiId: Int? = null
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Zero stands for no outlet and is sent as null.
     */
    private var outletId = 0
    private var floors: List<Floor> = emptyList()
    private var addressHeading: String? = null
    private var addressSubHeading: String? = null
    private var cityId = 0
    private var zoneId = 0
    private var subZoneId = 0
    private var actionSource: String? = null
    private var popupHeading: String? = null
    private var outletNameOptional = false
    private var personalDetailsRequired = false
    private var sourcePage: String? = null
    private var nextTrackingData: String? = null

    private var outletName = ""
    private var pincode = ""
    private var address = ""
    private var userName = ""
    private var userEmail = ""
    private var comment = ""
    /**
     * Stays null until the lift question is answered, and goes back to null on every floor tap.
     */
    private var yesNoSelected: Boolean? = null

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        bundle ?: return
        // The containsKey check is needed because getInt returns 0 for a missing key, and 0 would
        // otherwise count as a known point.
        poiId = if (bundle.containsKey("poId")) bundle.getInt("poId") else null
        latitude = bundle.getDouble("lat")
        longitude = bundle.getDouble("lng")
        outletId = bundle.getInt("outletId")
        // A missing list becomes empty, and an empty floor list makes choosing a floor not
        // required in validate.
        floors = bundle.getParcelableArrayList<Floor>("floorData").orEmpty()
        addressHeading = bundle.getString("addressHeading")
        addressSubHeading = bundle.getString("addressSubHeading")
        cityId = bundle.getInt("cityId")
        zoneId = bundle.getInt("zoneId")
        subZoneId = bundle.getInt("subZoneId")
        actionSource = bundle.getString("actionSource")
        popupHeading = bundle.getString("popupHeading")
        outletNameOptional = bundle.getBoolean("IsOutletNameOptional")
        personalDetailsRequired = bundle.getBoolean("GetPersonalDetails")
        sourcePage = bundle.getString("SourcePage")
        nextTrackingData = bundle.getString("NextButtonLocationTrackingData")
    }

    /** Shows the form for the pinned place: a place outside any known point asks for its street. */
    fun loadData() {
        // Falls back to "Restaurant details" when the arguments carry no heading.
        titleEvent.value = popupHeading ?: "Restaurant details"
        showFloors()
        // The lift question shows at first only when a floor arrives already selected in the
        // arguments and that floor needs lift input.
        selectionVisibleEvent.value = selectedFloor()?.liftInputRequired == true
        addressFieldsVisibleEvent.value = poiId == null
        outletNameHintEvent.value = outletNameOptional
        userDetailsVisibleEvent.value = personalDetailsRequired
        // Runs validate once so that Next starts in the right state; an empty form that needs a
        // name starts disabled.
        validate()
    }

    fun nextButtonTrackingData(): String? = nextTrackingData

    fun setOutletName(value: String) { outletName = value; validate() }
    fun setPincode(value: String) { pincode = value; validate() }
    fun setAddress(value: String) { address = value; validate() }
    fun setUserName(value: String) { userName = value; validate() }
    fun setUserEmail(value: String) { userEmail = value; validate() }
    /**
     * The comment plays no part in validity, so this setter skips validate.
     */
    fun setComment(value: String) { comment = value }
    fun setYesNoSelected(selected: Boolean) { yesNoSelected = selected; validate() }

    /** A tapped floor becomes the only one selected; a floor that needs it asks whether there is a lift. */
    override fun onItemClick(source: String, position: Int, item: Any) {
        if (item !is Floor) return
        // The floor is looked up by position, not taken from item, so the shown list must keep the
        // order of floors; showFloors maps in that order.
        val floor = floors.getOrNull(position) ?: return
        // Comparing by identity marks exactly the tapped floor and clears every other floor.
        floors.forEach { it.isSelected = it === floor }
        // Clearing the answer makes the lift question be answered again for the new floor before
        // Next is enabled.
        yesNoSelected = null
        showFloors()
        selectionVisibleEvent.value = floor.liftInputRequired == true
        validate()
    }

    private fun selectedFloor() = floors.firstOrNull { it.isSelected == true }

    private fun showFloors() {
        // Copies go to the widgets so that they hold their own Floor objects, apart from the ones
        // whose isSelected this model changes.
        floorsEvent.value = floors.map { FloorItemWidgetType(it.copy()) }
    }

    private fun validate() {
        val floor = selectedFloor()
        // Example: with no known point, pincode "56001" (5 characters) fails; "560001" passes, and
        // only its length is checked, not its digits. The address must then have at least 10
        // characters, and an email counts only when it matches Android's EMAIL_ADDRESS pattern.
        val valid = (outletNameOptional || outletName.isNotEmpty()) &&
            (poiId != null || pincode.length == 6) &&
            (poiId != null || address.length >= 10) &&
            (floors.isEmpty() || floor != null) &&
            (floor?.liftInputRequired != true || yesNoSelected != null) &&
            (!personalDetailsRequired || (userName.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()))
        nextEnabledEvent.value = valid
    }

    fun submitAddress() {
        val body = UpdateAddressPOJO(
            latitude = latitude,
            longitude = longitude,
            poiId = poiId,
            outletId = outletId.takeIf { it != 0 },
            actionSource = actionSource,
            addressLine = address,
            nearByLandmark = addressSubHeading,
            addressType = cityId,
            addressTagId = zoneId,
            areaTagId = subZoneId,
            outletName = outletName,
            pincode = pincode,
            floor = selectedFloor()?.displayText,
            liftAvailable = yesNoSelected,
            userName = userName.takeIf { personalDetailsRequired },
            userEmail = userEmail.takeIf { personalDetailsRequired },
            comment = comment,
            sourcePage = sourcePage
        )
        viewModelScope.launch(coroutineContext) {
            // postValue is used because it can be called from whatever thread the coroutine runs
            // on.
            loadingEvent.postValue(true)
            val url = NetworkConstants.Endpoints.outletLocation
            val result: HPResponse<PostAddressPOJO> = try {
                val response = ApiServiceProvider.getApiService()
                    .post(url, HashMap<String, Any>(), body, HashMap<String, String>())
                if (response.isSuccessful) {
                    var parseError: HPError? = null
                    val data = try {
                        // The body is turned back into JSON and parsed as PostAddressPOJO; a parse
                        // failure still gives a response, with null data and the parse error.
                        HPNetworkUtil.gson.fromJson(HPNetworkUtil.gson.toJson(response.body()), PostAddressPOJO::class.java)
                    } catch (e: Exception) {
                        parseError = NetworkErrorMapper.toHPError(url, e)
                        null
                    }
                    HPResponse(data, parseError, HeaderUtils.toHeaderMap(response.headers()))
                } else {
                    // Malformed error JSON throws here and falls through to the outer catch.
                    // Readable JSON becomes an HPError, or an empty one when there is no body.
                    val errorJson = response.errorBody()?.string()
                    val error = errorJson?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                    // The mapped message, url and status replace what the server sent; for
                    // example, 401 gives the session-expired message.
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(response.code())
                    error.url = url
                    error.statusCode = response.code()
                    HPResponse(null, error, HeaderUtils.toHeaderMap(response.headers()))
                }
            } catch (e: Exception) {
                // Any exception thrown by the call or by the parsing lands here, with no headers.
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }
            // Loading is turned off before the branch so that both outcomes clear it.
            loadingEvent.postValue(false)
            val action = result.data?.cta
            // A reply without a CTA posts result.error, and that error is null when the reply
            // succeeded but carried no action.
            if (action == null) {
                errorEvent.postValue(result.error)
                return@launch
            }
            // trackingParams and actionData are each turned into JSON text, and the map screen
            // takes this Triple as the next action.
            addressConfirmedEvent.postValue(
                Triple(
                    action.actionType.orEmpty(),
                    action.trackingParams.toJsonString().orEmpty(),
                    action.actionData.toJsonString().orEmpty()
                )
            )
        }
    }

    /** The address sent for an outlet: its pin and place, and what the form or the screen adds. */
    data class UpdateAddressPOJO(
        @SerializedName("Latitude") val latitude: Double? = null,
        @SerializedName("Longitude") val longitude: Double? = null,
        @SerializedName("PoiId") val poiId: Int? = null,
        @SerializedName("OutletId") val outletId: Int? = null,
        @SerializedName("ActionSource") val actionSource: String? = null,
        @SerializedName("AddressLine") val addressLine: String? = null,
        @SerializedName("NearByLandmark") val nearByLandmark: String? = null,
        @SerializedName("CityId") val addressType: Int? = null,
        @SerializedName("ZoneId") val addressTagId: Int? = null,
        @SerializedName("SubZoneId") val areaTagId: Int? = null,
        @SerializedName("LocalityId") val localityId: String? = null,
        @SerializedName("OutletName") val outletName: String? = null,
        @SerializedName("Pincode") val pincode: String? = null,
        @SerializedName("Floor") val floor: String? = null,
        @SerializedName("LiftAvailable") val liftAvailable: Boolean? = null,
        @SerializedName("UserName") val userName: String? = null,
        @SerializedName("UserEmail") val userEmail: String? = null,
        @SerializedName("Comment") val comment: String? = null,
        @SerializedName("SourcePage") val sourcePage: String? = null,
        @SerializedName("NoPreInstalledApp") val noPreInstalledApp: Boolean? = null
    )

    /** The server's answer to a posted address: the action that follows it. */
    data class PostAddressPOJO(
        @SerializedName("CTA") val cta: CTAAction? = null
    )
}
