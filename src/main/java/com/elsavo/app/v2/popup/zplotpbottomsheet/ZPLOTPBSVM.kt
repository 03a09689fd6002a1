/*
 * Runs the owner search for ZPLOTPBottomSheet and reports the chosen owner. Each query is sent as
 * the searchString parameter of a GET to entityOwners, with loadingEvent true while it runs. A
 * successful body becomes ZplOwnersPOJO, and its owners are wrapped as ZplOwnerItemWidgetType rows
 * on itemsEvent. A failed call goes to errorEvent instead. Row taps come back through onItemClick,
 * which puts the tapped OwnerData on ownerDataEvent.
 */
package com.elsavo.app.v2.popup.zplotpbottomsheet

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.beans.ZplOwnersPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.OnItemClickListener
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/**
 * ZPLOTPBottomSheet's view model: each search query fetches the outlet's owners (entityOwners) and
 * lists them as rows; a tapped row is the chosen owner.
 */
class ZPLOTPBSVM(application: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(application), OnItemClickListener {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    val itemsEvent = SingleLiveEvent<ArrayList<*>>()
    val ownerDataEvent = SingleLiveEvent<OwnerData?>()

    fun updateSearchQuery(searchString: String) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val url = NetworkConstants.Endpoints.entityOwners
            val params = hashMapOf<String, Any>("searchString" to searchString)
            val response: HPResponse<ZplOwnersPOJO> = try {
                // The service hands back a loosely typed body, so it is written back to JSON and
                // read again as ZplOwnersPOJO. A malformed body throws here and is caught below
                // like a network failure.
                val apiResponse = ApiServiceProvider.getService().get(url, params, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    HPResponse(
                        HPNetworkUtil.gson.fromJson(json, ZplOwnersPOJO::class.java), null,
                        HeaderUtils.headersToMap(apiResponse.headers())
                    )
                } else {
                    // The error body is used as an HPError only when it parses as one; otherwise a
                    // blank HPError is used. Either way the message, URL and status below come
                    // from the HTTP response and replace anything the body carried.
                    val error = apiResponse.errorBody()?.string()
                        ?.let { runCatching { HPNetworkUtil.gson.fromJson(it, HPError::class.java) }.getOrNull() }
                        ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.headersToMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                // Exceptions from the call and from parsing both end here, with no headers.
                // NetworkErrorMapper turns them into the HPError for this URL.
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            }
            // The loader is cleared before branching, so a failed search and a successful one both
            // end the loading state.
            loadingEvent.postValue(false)
            if (!response.isSuccess()) {
                errorEvent.postValue(response.error)
                return@launch
            }
            // A response with no body or no ownersData still posts an empty list, which clears any
            // rows from an earlier search.
            val items = ArrayList<ZplOwnerItemWidgetType>()
            response.data?.response?.ownersData?.forEach { items.add(ZplOwnerItemWidgetType(it)) }
            itemsEvent.postValue(items)
        }
    }

    override fun onItemClick(source: String, position: Int, item: Any) {
        // Only an OwnerData item is taken; the source string and the position are not used.
        if (item is OwnerData) ownerDataEvent.value = item
    }
}
