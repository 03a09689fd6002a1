/*
 * Runs a location autocomplete search and publishes the matches as adapter widgets.
 * autoCompleteLocationSearch cancels any search still running, fetches and parses the response
 * inside viewModelScope, and then posts either a list of SearchLocationWidgetType items to
 * searchResults or an HPError to errorEvent. Observers read the results through getSearchResults.
 * Each address is wrapped in a SearchLocationWidgetType, which tells the adapter which layout,
 * binding and view holder to use, and which parcels only the address.
 */
package com.elsavo.app.v2.locationaccuracy

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.SearchLocationItemBinding
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AddressData
import com.elsavo.app.v2.beans.SearchLocationPOJO
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.viewholders.SearchLocationViewHolder
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.utilities.OnItemClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HpSearchLocationVM(
    app: Application,
) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    private val application = app
    private var searchResults = SingleLiveEvent<List<WidgetType<*, *>>>()
    /**
     * Holds the search in flight so that the next call can cancel it before starting its own.
     */
    private var searchJob: Job? = null

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    fun autoCompleteLocationSearch(string: String) {
        val list = ArrayList<WidgetType<*, *>>()
        // Cancelling first keeps an older query from posting after a newer one. For example,
        // typing "lo" and then "lon" leaves only the "lon" search able to publish.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(coroutineContext) {
            val url = Endpoints.searchLocations
            val queryMap = hashMapOf("searchQuery" to string)
            val result: HPResponse<SearchLocationPOJO> = try {
                val apiResponse = ApiServiceProvider.apiService.get(url, queryMap, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    // Round-trip the body through JSON to map it onto the expected type
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    // A body that fails to parse is reported as an error by the outer catch.
                    val data: SearchLocationPOJO? = try {
                        HPNetworkUtil.gson.fromJson<SearchLocationPOJO>(json, object : TypeToken<SearchLocationPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }
                    HPResponse(data, null, HeaderUtils.toMap(apiResponse.headers()))
                } else {
                    val errorJson = apiResponse.errorBody()?.string()
                    // The error body is parsed into an HPError when there is one. A missing body,
                    // or a parse that yields null, falls back to an empty HPError().
                    val error = (if (errorJson != null) {
                        HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                    } else {
                        null
                    }) ?: HPError()
                    // Message, URL and status come from the response itself and overwrite anything
                    // parsed from the body. A 404 reply ends up with statusCode 404 and the
                    // mapper's message for 404.
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.toMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                // Any exception from the request or from parsing, including the one rethrown
                // above, becomes an error response with no headers.
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }

            // A job cancelled by a newer search stops here without posting, even if its request
            // already finished or its failure was turned into an error above.
            if (!isActive) return@launch
            val response = result.data?.response
            // Every error path above leaves data null, so these cases send their error to
            // errorEvent instead of results.
            if (response == null) {
                errorEvent.postValue(result.error)
            } else {
                val data = response.addressData
                // A null addressData posts an empty list rather than nothing.
                data?.forEach { addressData: AddressData ->
                    list.add(SearchLocationWidgetType(addressData))
                }
                searchResults.postValue(list)
            }
        }
    }

    fun getSearchResults(): SingleLiveEvent<List<WidgetType<*, *>>> {
        return searchResults
    }


    /**
     * Adapts one AddressData to the widget adapter: it supplies the layout id, the binding class,
     * and a constructor reference to SearchLocationViewHolder as the holder factory.
     */
    class SearchLocationWidgetType(private val model: AddressData) :
        WidgetType<AddressData, SearchLocationItemBinding>, Parcelable {
        override val viewType: Int
            get() {
                return LayoutIds.search_location_item
            }
        override val bindingClass: Class<SearchLocationItemBinding>
            get() {
                return SearchLocationItemBinding::class.java
            }
        override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
            get() {
                return ::SearchLocationViewHolder
            }
        override val data: AddressData
            get() {
                return model
            }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Equality and hashCode both depend only on the wrapped address, so two wrappers around
         * equal addresses compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchLocationWidgetType) return false
            if (model != other.model) return false
            return true
        }

        override fun hashCode(): Int {
            return model.hashCode()
        }

        override fun toString(): String {
            return "SearchLocationWidgetType(model=$model)"
        }

        /**
         * Only the address is written, so the parcel layout is exactly AddressData's, and
         * createFromParcel reads it back with AddressData.CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            model.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<SearchLocationWidgetType> {
            override fun createFromParcel(parcel: Parcel): SearchLocationWidgetType {
                return SearchLocationWidgetType(
                    AddressData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SearchLocationWidgetType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
