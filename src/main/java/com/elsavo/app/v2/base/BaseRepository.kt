package com.elsavo.app.v2.base

import app.elsavo.utilities.RequestError
import app.networking.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import network.NetworkErrorMapper
import retrofit2.Response

/**
 * The raw requests of the older screens (BaseActivity2): each returns the response body as JSON text,
 * or the failure as a RequestError, as the app's caches do for their own requests.
 */
class BaseRepository(private val scope: CoroutineScope? = null) {

    suspend fun doDelete(url: String, params: Map<String, Any>, body: Any): Pair<String?, RequestError?> =
        request(url) { ApiClient.apiService.delete(url, params, body, ApiClient.headers) }

    suspend fun doGet(url: String, params: Map<String, Any>): Pair<String?, RequestError?> =
        request(url) { ApiClient.apiService.get(url, params, ApiClient.headers) }

    suspend fun doPost(url: String, params: Map<String, Any>, body: Any): Pair<String?, RequestError?> =
        request(url) { ApiClient.apiService.post(url, params, body, ApiClient.headers) }

    private suspend fun request(url: String, call: suspend () -> Response<Any>): Pair<String?, RequestError?> {
        val result: Pair<String?, RequestError?> = try {
            val response = call()
            if (response.isSuccessful) {
                Pair(Gson().toJson(response.body()), null)
            } else {
                val error = response.errorBody()?.string()?.let {
                    Gson().fromJson(it, RequestError::class.java)
                } ?: RequestError()
                error.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                error.requestType = url
                Pair(null, error)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Pair(null, NetworkErrorMapper.errorResponse(url, e))
        }
        NetworkErrorMapper.logFailure(url, result.second)
        return result
    }
}
