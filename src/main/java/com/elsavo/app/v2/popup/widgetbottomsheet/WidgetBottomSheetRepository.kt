package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** The widget sheet's requests besides the base ones: a refund's states pop-up and a recorded note's upload. */
class WidgetBottomSheetRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /** The refund journey pop-up for the refund's query; a body that does not parse gives neither. */
    suspend fun getRefundStatePopUp(refundId: String): Pair<PopupResponse?, HPError?> {
        val response = doGet(String.format(Endpoints.refundJourney, refundId))
        val body = response.first ?: return Pair(null, response.second)
        val popup = try {
            HPNetworkUtil.gson.fromJson(body, PopupPOJO::class.java)?.response
        } catch (e: Exception) {
            null
        }
        return Pair(popup, null)
    }

    /**
     * Puts the recorded audio file at the upload URL the recorder was given. The first value is
     * the uploaded file on success; a missing URL or file, or a refused upload, gives an error.
     */
    suspend fun uploadAudio(url: String?, filePath: String?): Pair<File?, HPError?> {
        val file = filePath?.let { File(it) }
        if (url.isNullOrBlank() || file == null || !file.exists()) {
            return Pair(null, HPError(requestType = url).apply { errorMessage = "No recording to upload" })
        }
        return try {
            val response = ApiServiceProvider.apiService.put<Any>(
                url, HashMap(), file.asRequestBody("audio/*".toMediaTypeOrNull())
            )
            if (response.isSuccessful) {
                Pair(file, null)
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
