package com.elsavo.app.v2.home

import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.FABAerobar
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.toHeaderMap
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HPHomeVM : BaseHPVM<HomeRepository, HomeWidgetFactory>() {
    private var isBannerShown = false
    private val aeroBarLiveEvent = SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>>>()

    fun resetNotificationStatus() {
        viewModelScope.launch(coroutineContext) {
            prepareNotificationReset()
            val url = NetworkConstants.Endpoints.notificationsUrl
            val params = hashMapOf("pageNumber" to 1)
            val errorMapper = NetworkErrorMapper
            // Fetching the first notifications page resets the status server-side; the parsed result is not used.
            try {
                val response = ApiServiceProvider.getApiService().get(url, params, HashMap<String, String>())
                if (response.isSuccessful) {
                    val gson = HPNetworkUtil.gson
                    val json = gson.toJson(response.body())
                    val data: Any? = try {
                        gson.fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse<Any>(data, null, response.headers().toHeaderMap())
                } else {
                    // The error body is read only once, since reading it with string() consumes
                    // the stream.
                    val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    // The mapped message for the status code replaces any message parsed from the
                    // server's error body.
                    error.errorMessage = errorMapper.messageForCode(response.code())
                    error.url = url
                    error.statusCode = response.code()
                    HPResponse<Any>(null, error, response.headers().toHeaderMap())
                }
            } catch (e: Exception) {
                val error = errorMapper.mapException(url, e)
                // No response exists here, so there are no headers to attach.
                HPResponse<Any>(null, error, null)
            }
            // Runs on every path, including error responses and thrown exceptions, because each
            // failure is caught above.
            fetchUpdate(this@HPHomeVM)
        }
    }

    data class HomeDataConfig(
        val list: List<HPWidgetConfig>,
        val shouldScrollToTop: Boolean = false,
    )
}
