package com.elsavo.app.v2.popup.inputbottomsheet

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The generic input sheet's request besides the base ones: a picked image's upload. */
class HPGenericInputBottomSheetRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /**
     * Posts [file] with [id] as a multipart form to [path] under the base URL. The first value is
     * the answer's body as JSON text; a missing path or a refused upload gives an error.
     */
    suspend fun uploadImage(path: String?, id: RequestBody, file: MultipartBody.Part): Pair<String?, HPError?> {
        if (path.isNullOrBlank()) {
            return Pair(null, HPError(requestType = path).apply { errorMessage = "No upload path" })
        }
        val url = Endpoints.BASE_URL + path
        return try {
            val response = ApiServiceProvider.apiService.uploadProductIssueImage<Any>(url, id, file)
            if (response.isSuccessful) {
                Pair(HPNetworkUtil.gson.toJson(response.body()), null)
            } else {
                Pair(null, HPError(requestType = url, errorCodeInt = response.code()).apply {
                    errorMessage = NetworkErrorMapper.getErrorMessage(response.code())
                })
            }
        } catch (e: Exception) {
            Pair(null, NetworkErrorMapper.toHPError(url, e))
        }
    }
}
