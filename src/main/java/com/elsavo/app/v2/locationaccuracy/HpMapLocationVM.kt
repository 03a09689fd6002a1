/*
 * Backs a map screen where the user confirms a location for an outlet or address.
 * restoreScreenSource reads coordinates and flags from a Bundle, then setLatLngAndFetchLocation
 * GETs address details for them. That call stores heading lines, zone, subzone and city ids, POI
 * id and tracking JSON in fields, and posts camera, text, POI and serviceability events.
 * showLocationPopup later reads that stored state: it either emits an HPLocationAddressPopup, or,
 * for ADD_LOCATION_SIGN_UP, POSTs an UpdateAddressPOJO whose returned CTA is dispatched by
 * handleCartRefresh. pendingUpdateAddress caches that POST body between attempts.
 */
package com.elsavo.app.v2.locationaccuracy

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.LocationAddressPOJO
import com.elsavo.app.v2.beans.PoiDetails
import com.elsavo.app.v2.beans.Serviceable
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopupVM.PostAddressPOJO
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopupVM.UpdateAddressPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * Uses the base VM's loading, error, toast and redirection events; every coroutine here runs in
 * viewModelScope with the base coroutineContext.
 */
class HpMapLocationVM(app:Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app)  {

    /**
     * Repository and interactor get viewModelScope, so their work is cancelled when this VM is
     * cleared.
     */
    init {
        setRepository(BaseHPRepository(viewModelScope))
        setInteractor(BaseHPInteractor(viewModelScope))
    }

    /**
     * Set from the caller in setLatLngAndFetchLocation; replaced by the API's coordinates when
     * both are 0.0.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var lastLatitude: Double? = null
    var lastLongitude: Double? = null
    /**
     * Kept for reference; the request itself uses the values passed to setLatLngAndFetchLocation.
     */
    var entityType: String? = null
    var entityId: String? = null
    /**
     * Holds the POI id only when the API reports the point inside that POI, otherwise null.
     */
    var poiId: Int? = null
    /**
     * restoreScreenSource stores 0 here when the key is missing, so withUpdateAddressPojo treats 0
     * as no outlet.
     */
    var outletId: Int? = null
    /**
     * Chooses the branch in showLocationPopup, is sent on every address-details GET, and becomes
     * localityId in the POST body.
     */
    var actionSource: String? = null
    /**
     * After a fetch these three hold the zone id, subzone id and city id respectively.
     */
    var addressTypeId: Int? = null
    var areaId: Int? = null
    var entityTypeId: Int? = null
    var outletNameOptional: Boolean? = null
    var personalDetailsRequired: Boolean? = null
    var sourcePage: String? = null
    /**
     * Starts from the Bundle, is overwritten by each successful fetch and is handed to the popup.
     */
    private var nextButtonTrackingData: String? = null
    var confirmTrackingData: String? = null
    var currentTrackingData: String? = null

    private val application: Application = app
    /**
     * Reused POST body; cleared by a new location, by each successful fetch and when a POST
     * returns no CTA.
     */
    private var pendingUpdateAddress: UpdateAddressPOJO? = null
    /**
     * Filled from the location heading and subheading; sent as addressLine and nearByLandmark.
     */
    var primaryLine: String = ""
    var secondaryLine: String = ""
    /**
     * Falls back to "Restaurant details" when the API gives no popup heading.
     */
    var headerTitle: String = ""


    /**
     * Latitude, longitude and the isInitial flag passed to setLatLngAndFetchLocation.
     */
    val cameraEvent = SingleLiveEvent<Triple<Double, Double, Boolean>>()
    val serviceableEvent = SingleLiveEvent<Serviceable?>()
    val addressEvent = SingleLiveEvent<Pair<String, String>>()
    val locationTextEvent = SingleLiveEvent<Pair<String?, String?>>()
    val poiDetailsEvent = SingleLiveEvent<PoiDetails>()
    val editOutletEvent = SingleLiveEvent<Boolean>()
    /**
     * Assigned with value in showLocationPopup, unlike the other events here, which are posted.
     */
    val popupEvent3 = SingleLiveEvent<HPLocationAddressPopup>()
    val deliveryLabelEvent = SingleLiveEvent<String>()


    /**
     * POSTs the address body to the outlet location endpoint with no query params or extra
     * headers, then acts only on the response's CTA.
     */
    private fun updateAddress(e: UpdateAddressPOJO) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            clearErrors()
            val url = NetworkConstants.Endpoints.outletLocation
            val queryParams = HashMap<String, Any>()

            // POST request and parsing of the success or error body
            val result: HPResponse<PostAddressPOJO> = try {
                val apiResponse = ApiServiceProvider.getApiService()
                    .post(url, queryParams, e, HashMap<String, String>())
                // A successful body is serialized back to JSON and parsed as PostAddressPOJO; a
                // parse failure yields null data with no error.
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    val parsed: PostAddressPOJO? = try {
                        HPNetworkUtil.gson.fromJson<PostAddressPOJO>(
                            json,
                            object : TypeToken<PostAddressPOJO>() {}.type
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        null
                    }
                    HPResponse(parsed, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                } else {
                    // An error body is parsed as HPError, or an empty HPError is used; its message
                    // is then replaced by the mapper's text for the status code.
                    val errorJson = if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse<PostAddressPOJO>(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
                }
            } catch (ex: Exception) {
                // Any thrown exception, including a failing error-body parse, becomes an HPError
                // with no headers.
                HPResponse<PostAddressPOJO>(null, NetworkErrorMapper.toHPError(url, ex), null)
            }

            // Reached on every path, since the try above catches all exceptions.
            loadingEvent.postValue(false)


            val data = result.data

            val action: CTAAction? = data?.cta


            // Without a CTA the cache is dropped so the next attempt rebuilds from current fields;
            // result.error is null if the call succeeded but had no CTA.
            if (action == null){
                pendingUpdateAddress = null
                errorEvent.postValue(result.error)
            }



            // Runs even with no CTA; the tag is then empty and falls to the generic redirection
            // branch.
            handleCartRefresh(action?.actionType.orEmpty(),action?.trackingParams.toJsonString(),action?.actionData.toJsonString())

        }
    }


    /**
     * Example: outletId 42 gives outletId 42 and actionSource "outlet_update"; outletId 0 or null
     * gives null for both. Note localityId takes this.actionSource.
     */
    private fun withUpdateAddressPojo(block: (UpdateAddressPOJO) -> Unit) {
        val pojo = pendingUpdateAddress ?: UpdateAddressPOJO(
            latitude = this.latitude,
            longitude = this.longitude,
            poiId = this.poiId,
            outletId = this.outletId?.takeIf { it != 0 },
            actionSource = if (this.outletId != null && this.outletId != 0) "outlet_update" else null,
            addressLine = this.primaryLine,
            nearByLandmark = this.secondaryLine,
            addressType = this.entityTypeId,
            addressTagId = this.addressTypeId,
            areaTagId = this.areaId,
            localityId = this.actionSource
        )

        // Cached before the call, so repeated taps send the same body until something clears it.
        pendingUpdateAddress = pojo
        block(pojo)
    }



    /**
     * Does nothing on a null body.
     */
    private fun onUpdateAddressPojo(it: UpdateAddressPOJO?){
        it?.let { updateAddress(it) }

    }

    /**
     * Maps a CTA tag to a screen event; unknown tags pass through to the redirection handler with
     * their action data.
     */
    fun handleCartRefresh(
        eventNameTag: String,
        trackingData: String?,
        actionData: String?
    ) {
        when (eventNameTag) {
            "EDIT_OUTLET" -> {
                // The tracking action is fired only when tracking JSON is present.
                trackingData?.run {
                    AnalyticsTracker.actionFromJson(this)
                }
                editOutletEvent.postValue(true)
            }

            "INFORMATION_POPUP" -> {
                // A parse failure leaves data null, so the success popup is built with all-null
                // content.
                val data: CreditPaymentStatusPopup? = try {
                    HPNetworkUtil.gson.fromJson<CreditPaymentStatusPopup>(
                        actionData,
                        object : TypeToken<CreditPaymentStatusPopup>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Dismissing the popup posts editOutletEvent, the same signal EDIT_OUTLET sends
                // directly.
                redirectionEvent.postValue(RedirectionController.RedirectionAction2("SUCCESS_POPUP", dataPassing = arrayOf(
                    HPSuccessPopup.SuccessPopupData(
                        imageStr = data?.imageStr,
                        descriptionText = data?.descriptionText,
                        descriptionSubText = data?.descriptionSubText,
                        dismissCta = data?.dismissCta,
                        autoDismiss = false
                    ), object : HPSuccessPopup.DismissListener {
                        override fun onDismiss() {
                            editOutletEvent.postValue(true)
                        }
                    }
                )))

            }

            "CART" -> {
                // Opens the cart with "home" as its only argument.
                redirectionEvent.postValue(RedirectionController.RedirectionAction2("CART", dataPassing = arrayOf("home"), trackingParams = trackingData))
            }

            "REFRESH" -> {
                // Redirects to HOME carrying a FireBaseData whose second field is "CART".
                val bundle = Bundle()
                bundle.putParcelable("data", FireBaseData(null, "CART", null, null, null, null))
                redirectionEvent.postValue(RedirectionController.RedirectionAction2("HOME", dataPassing = arrayOf(bundle), trackingParams = trackingData))
            }

            else -> {
                // Passes the raw tag and action JSON with an empty argument array.
                redirectionEvent.postValue(RedirectionController.RedirectionAction2(eventNameTag, actionData, arrayOf(), trackingData))
            }
        }

    }


    /**
     * Logs a screen impression for the address page.
     */
    fun trackAddressImpression(){
        val v = ImpressionData(
            componentType = "Screen",
            pageType = "AddressPage"
        )
        AnalyticsTracker.trackImpression(v)
    }



/**
 * Stores the given coordinates and fetches the address details for them.
 *
 * @param lat         Map latitude (nullable)
 * @param lng         Map longitude (nullable)
 * @param isInitial   Passed along with the camera update
 * @param entityType  Optional entity type sent with the request
 * @param entityId    Optional entity id sent with the request
 */
fun setLatLngAndFetchLocation(
    lat: Double?,
    lng: Double?,
    isInitial: Boolean = false,
    entityType: String? = null,
    entityId: String? = null
) {
    // The fields are written synchronously, before the request starts; the cache is cleared
    // because the address depends on these coordinates.
    latitude  = lat
    longitude = lng
    pendingUpdateAddress = null
    this.entityType = entityType
    this.entityId = entityId

    // Results arrive on this coroutine, so calling again quickly can let an older response
    // overwrite newer fields.
    viewModelScope.launch(coroutineContext) {
        clearErrors()
        val url = NetworkConstants.Endpoints.addressDetails

        // ── Build query params — null or empty values are skipped ──
        val queryParams = hashMapOf<String, Any>().apply {
            // Null coordinates and empty entity values are left out, but actionSource is always
            // sent, as "" when null.
            latitude?.let  { put("latitude",  it) }
            longitude?.let { put("longitude", it) }
            if (!entityType.isNullOrEmpty()) put("entityType", entityType)
            if (!entityId.isNullOrEmpty())  put("entityId", entityId)
            put("actionSource", actionSource.orEmpty())
        }

        // ── GET request and parsing of the success or error body ──
        val result: HPResponse<LocationAddressPOJO> = try {
            // GET with the same success, error and exception handling as updateAddress.
            val apiResponse = ApiServiceProvider.getApiService()
                .get(url, queryParams, HashMap<String, String>())
            if (apiResponse.isSuccessful) {
                val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                val parsed: LocationAddressPOJO? = try {
                    HPNetworkUtil.gson.fromJson<LocationAddressPOJO>(
                        json,
                        object : TypeToken<LocationAddressPOJO>() {}.type
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
                HPResponse(parsed, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
            } else {
                val errorJson = if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                    ?: HPError()
                error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                error.url = url
                error.statusCode = apiResponse.code()
                HPResponse<LocationAddressPOJO>(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
            }
        } catch (ex: Exception) {
            HPResponse<LocationAddressPOJO>(null, NetworkErrorMapper.toHPError(url, ex), null)
        }


        // ── Error path ──
        val data = result.data?.getResponse() ?: run {
            // Missing data posts the error (null when a success body failed to parse) and stops,
            // leaving all earlier fields unchanged.
            errorEvent.postValue(result.error)
            return@launch
        }

        // ── Camera update ──
        if (latitude == 0.0 && longitude == 0.0 && data.getLatitude() != null && data.getLongitude() != null) {
            // Initial load with no location — use API-returned coords
            latitude  = data.getLatitude()
            longitude = data.getLongitude()
            // Example: a Bundle without coordinates gives 0.0 and 0.0; if the API returns 12.9 and
            // 77.6, those are stored and the camera moves there.
            cameraEvent.postValue(Triple(data.getLatitude()!!, data.getLongitude()!!, isInitial))
        } else if (latitude != null && longitude != null) {
            // Otherwise the camera follows the stored coordinates; if either is null, no camera
            // event is posted.
            cameraEvent.postValue(Triple(latitude!!, longitude!!, isInitial))
        }

        // ── Info and heading text ──
        locationTextEvent.postValue(Pair(data.getInfoText(), data.getInfoBgColor()))
        // Default heading text is used when the API gives none.
        headerTitle       = data.getPopUpHeading() ?: "Restaurant details"
        deliveryLabelEvent.postValue(data.getToolBarTitle() ?: "Delivery location")

        // ── Location address ──
        primaryLine   = data.getLocationHeading().orEmpty()
        secondaryLine = data.getSubHeading().orEmpty()
        // Clearing again here drops any body cached while this request was in flight.
        pendingUpdateAddress = null
        addressEvent.postValue(Pair(data.getLocationHeading().orEmpty(), data.getSubHeading().orEmpty()))

        // ── POI ──
        poiId = if (data.getPoiDetails()?.isPointInsidePOI == true) data.getPoiDetails()?.id else null

        // Zone, subzone and city ids land in these three fields and are later sent in the POST
        // body and the popup.
        addressTypeId = data.getZoneId()
        areaId        = data.getSubZoneId()
        entityTypeId  = data.getCityId()


        // ── Tracking data ──
        currentTrackingData       = data.getCurrentLocationTrackingData().toJsonString()
        nextButtonTrackingData    = data.getNextButtonLocationTrackingData().toJsonString()
        confirmTrackingData       = data.getConfirmLocationTrackingData().toJsonString()

        // ── POI details ──
        delay(1000)

        // Posted one second after the other events; the delay is cancelled with viewModelScope.
        poiDetailsEvent.postValue(data.getPoiDetails())

        // ── Serviceable / non-serviceable state ──
        serviceableEvent.postValue(data.isServiceable())

    }
}


    /**
     * Missing keys give 0.0, 0 or false from a non-null Bundle, and all nulls when the Bundle
     * itself is null.
     */
    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        val latitude = bundle?.getDouble("Latitude")
        val longitude = bundle?.getDouble("Longitude")
        val entityType = bundle?.getString("EntityType")
        val entityId = bundle?.getString("EntityId")
        outletId = bundle?.getInt("OutletId")
        actionSource = bundle?.getString("ActionSource")
        // Both flags default to false when absent.
        outletNameOptional = bundle?.getBoolean("IsOutletNameOptional",false)
        personalDetailsRequired = bundle?.getBoolean("GetPersonalDetails",false)
        sourcePage = bundle?.getString("SourcePage")
        nextButtonTrackingData = bundle?.getString("NextButtonLocationTrackingData")
        confirmTrackingData = bundle?.getString("ConfirmLocationTrackingData")
        currentTrackingData = bundle?.getString("CurrentLocationTrackingData")

        // Always starts a fetch, with isInitial false.
        setLatLngAndFetchLocation(latitude, longitude, false, entityType, entityId)

    }

    /**
     * The GET_RES_LOCATION_DETAILS branch and the fallback branch build the same popup; only
     * ADD_LOCATION_SIGN_UP skips the popup and POSTs directly.
     */
    fun showLocationPopup(){

        if (actionSource == "GET_RES_LOCATION_DETAILS"){
            // Null floors show a retry toast and return from showLocationPopup itself; the
            // trailing elvis only narrows the type.
            val floors = GetConfigTask.getConfig()?.locationMeta?.floors.also {
                if(it == null){
                    toastEvent.postValue(HPToastPOJO("Please retry"))
                    return
                }

            } ?: return

            // Null ids default to 0, coordinates to 0.0 and both flags to false.
            val popup = HPLocationAddressPopup.newInstance(

                poId = poiId,
                lat = latitude ?: 0.0,
                lng = longitude ?: 0.0,
                outletId = outletId ?: 0,
                floorData = floors,
                addressHeading = primaryLine,
                addressSubHeading = secondaryLine,
                cityId = entityTypeId ?: 0,
                zoneId = addressTypeId ?: 0,
                subZoneId = areaId ?: 0,
                actionSource = actionSource,
                popupHeading = headerTitle,
                IsOutletNameOptional = outletNameOptional ?: false,
                GetPersonalDetails = personalDetailsRequired ?: false,
                SourcePage = sourcePage,
                nextButtonLocationTrackingData = nextButtonTrackingData
            )

            // The popup is emitted for the screen to show, carrying the current fetched state.
            popupEvent3.value = popup

        }
        else if (actionSource == "ADD_LOCATION_SIGN_UP"){

            // Builds or reuses the cached body and POSTs it via updateAddress.
            withUpdateAddressPojo(block = this::onUpdateAddressPojo)

        }
        else{

            // Same floor check as the first branch: a toast and an early return when config floors
            // are missing.
            val floors = GetConfigTask.getConfig()?.locationMeta?.floors.also {
                if(it == null){
                    toastEvent.postValue(HPToastPOJO("Please retry"))
                    return
                }

            } ?: return

            val popup = HPLocationAddressPopup.newInstance(
                poId = poiId,
                lat = latitude ?: 0.0,
                lng = longitude ?: 0.0,
                outletId = outletId ?: 0,
                floorData = floors,
                addressHeading = primaryLine,
                addressSubHeading = secondaryLine,
                cityId = entityTypeId ?: 0,
                zoneId = addressTypeId ?: 0,
                subZoneId = areaId ?: 0,
                actionSource = actionSource,
                popupHeading = headerTitle,
                IsOutletNameOptional = outletNameOptional ?: false,
                GetPersonalDetails = personalDetailsRequired ?: false,
                SourcePage = sourcePage,
                nextButtonLocationTrackingData = nextButtonTrackingData
            )

            // Emits the same popup as the GET_RES_LOCATION_DETAILS branch.
            popupEvent3.value = popup

        }
    }


}
