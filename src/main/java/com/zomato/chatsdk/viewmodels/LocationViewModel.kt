package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import com.zomato.chatsdk.repositories.LocationRepository
import kotlinx.coroutines.launch

/**
 * The share-location screen's state: a picked point is sent to the server for the conversation,
 * and its answer (loading, then the location's data or the failure) is posted to responseData.
 */
class LocationViewModel(
    private val conversationId: String?,
    private val repository: LocationRepository
) : ViewModel() {

    private val _responseData = MutableLiveData<ApiResponse<LocationImageResponse>>()
    val responseData: LiveData<ApiResponse<LocationImageResponse>> = _responseData

    fun setLocation(latitude: Double, longitude: Double) {
        _responseData.value = ApiResponse.loading()
        viewModelScope.launch {
            _responseData.value = repository.getLocationImage(latitude, longitude, conversationId)
        }
    }

    class Factory(
        private val conversationId: String?,
        private val repository: LocationRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LocationViewModel(conversationId, repository) as T
    }
}
