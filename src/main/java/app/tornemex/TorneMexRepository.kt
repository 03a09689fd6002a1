/*
 * Fetches one page of TorneMex search results through the inherited doGet, sending the page number
 * as the pageNo query parameter. A successful body is parsed with Gson into TorneMexSearchPOJO,
 * and its response is returned with a null error. Otherwise the first value is null and the
 * failure is converted with toRequestError.
 */
package app.tornemex

import app.elsavo.utilities.RequestError
import app.listing.viewmodel.ProductController
import app.model2.TorneMexSearchPOJO
import app.model2.TorneMexSearchResponse
import com.elsavo.network.NetworkConstants
import app.elsavo.utilities.toRequestError
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

class TorneMexRepository(scope: CoroutineScope) : ProductController(scope) {
    suspend fun getTorneMexProducts(pageNo: Int): Pair<TorneMexSearchResponse?, RequestError?> {
        val url = NetworkConstants.Endpoints.torneMexSearch
        val params = HashMap<String, String>()
        params["pageNo"] = pageNo.toString()
        val result = doGet(url, params)
        return if (result.first != null)
            Pair(Gson().fromJson(result.first, TorneMexSearchPOJO::class.java).response, null)
        else
            Pair(null, result.second?.toRequestError())
    }
}
