/*
 * Asks the user whether the current location is right and reports a refusal to the server.
 * restoreScreenSource fills the title, address, image and prompt events from a JSON string in the
 * restored bundle, falling back to a built-in prompt when that string is absent or unparsable.
 * updatePermissionDeny posts an address update for a store and turns the reply's action into a
 * redirection event or an error event. All of these events are posted from this class, so
 * observers must subscribe to them through the getters.
 */
package com.elsavo.app.v2.locationaccuracy

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.R
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.ReferralData
import com.elsavo.app.v2.beans.ReferralHeader
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HpCurrentLocationCheckVM constructor(application: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(application) {

    /**
     * Kept as a field so the constructor's Application is still reachable after construction.
     */
    private val application = application
    private val titleEvent = SingleLiveEvent<String>()
    private val referralEvent = SingleLiveEvent<ReferralData?>()
    private val addressEvent = SingleLiveEvent<String?>()
    private val resourceEvent = SingleLiveEvent<Int>()

    init {
        // The repository and interactor run in viewModelScope, so their work is cancelled when
        // this view model is cleared.
        setRepository(BaseHPRepository(viewModelScope))
        setInteractor(BaseHPInteractor(viewModelScope))
    }

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        // A missing "intent_data" string and a JSON parse failure both leave data null and lead to
        // the fallback branch.
        val data =
            bundle?.getString("intent_data")?.let {
                try {
                    GsonProvider.getGson().fromJson<ReferralData>(it, object : TypeToken<ReferralData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        // This default prompt is used only in the else branch below; the if branch shows the
        // parsed data itself.
        val mData = data ?: ReferralData(
            header = ReferralHeader(
                title = "Are you currently present at the restaurant?",
                image = null
            ), primaryCta = CTA(text = "Yes"), secondaryCta = CTA(text = "No")
        )
        // The two branches fill different events: only parsed data sets the address, and only the
        // fallback sets the drawable resource, so observers of each event fire for just one of the
        // two cases.
        if (data != null) {
            titleEvent.value = ""
            addressEvent.value = data.header?.subtitle
            referralEvent.value = data
        } else {
            titleEvent.value = "Delivery location"
            resourceEvent.value = R.drawable.img_location_not_correct
            referralEvent.value = mData
        }
    }

    fun getResourceEvent(): SingleLiveEvent<Int> {
        return resourceEvent
    }

    fun getAddressEvent(): SingleLiveEvent<String?> {
        return addressEvent
    }

    fun getReferralEvent(): SingleLiveEvent<ReferralData?> {
        return referralEvent
    }

    fun getTitleEvent(): SingleLiveEvent<String> {
        return titleEvent
    }

    fun updatePermissionDeny(storeId: String?) {
        // noPreInstalledApp is always true here, and storeId, which may be null, is sent as
        // actionSource.
        val updateAddressPOJO = HPLocationAddressPopupVM.UpdateAddressPOJO(
            noPreInstalledApp = true,
            actionSource = storeId
        )
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val url = NetworkConstants.Endpoints.outletLocation
            // Post the address; parse the body on success, otherwise build an HPError from the error body
            val response: HPResponse<HPLocationAddressPopupVM.PostAddressPOJO> = try {
                // This call is inside the outer try, so a network exception, or a malformed error
                // body failing in fromJson below, ends in the outer catch and becomes an
                // error-only response with no headers.
                val result = ApiServiceProvider.getApiService()
                    .post(url, HashMap<String, Any>(), updateAddressPOJO, HashMap<String, String>())
                if (result.isSuccessful) {
                    // The body is written back to JSON and read again to get a typed
                    // PostAddressPOJO; if that read fails, the response carries a null body and no
                    // error.
                    val json = HPNetworkUtil.getGson().toJson(result.body())
                    val body: HPLocationAddressPopupVM.PostAddressPOJO? = try {
                        HPNetworkUtil.getGson().fromJson(
                            json,
                            object : TypeToken<HPLocationAddressPopupVM.PostAddressPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(body, null, HeaderUtils.toHeaderMap(result.headers()))
                } else {
                    val errorJson = result.errorBody()?.string()
                    val error = errorJson?.let { HPNetworkUtil.getGson().fromJson(it, HPError::class.java) }
                        ?: HPError()
                    // The server's own message, if any, is replaced by the message mapped from the
                    // HTTP status code, for example a 500 reply.
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.toHeaderMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.getError(url, e), null)
            }
            // Loading is turned off on every path, because the try expression always produces a
            // response.
            loadingEvent.postValue(false)
            val action = response.data?.cta
            val actionType = action?.actionType ?: ""
            // A null action covers both a failed call and a successful reply without a cta; in the
            // second case the error event receives null.
            if (action == null) {
                errorEvent.postValue(response.error)
            } else if (actionType == "CART") {
                redirectionEvent.postValue(
                    RedirectionController.RedirectionAction(
                        "CART", otherConfigs = arrayOf<Any>("home")
                    )
                )
            } else if (actionType == "REFRESH") {
                // REFRESH sends the user home, with a bundle asking for a CART redirect; any other
                // action type posts nothing, and only the loading flag changes.
                redirectionEvent.postValue(
                    RedirectionController.RedirectionAction(
                        "HOME",
                        otherConfigs = arrayOf<Any>(
                            Bundle().apply {
                                putParcelable("data", FireBaseData(null, "CART", null, null, null, null))
                            }
                        )
                    )
                )
            }
        }
    }

}
