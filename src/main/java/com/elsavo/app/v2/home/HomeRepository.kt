package com.elsavo.app.v2.home

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/** The v2 home's repository: the cart, communications, pop-up and payment calls of BaseHPRepository. */
class HomeRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /** The home's pop-up for the outlet and its city (query keys chosen here: no file names them). */
    suspend fun getPopupConfig(source: String, locationId: String?, cityId: Int?): HPResponse<PopupPOJO> =
        doGetV2(NetworkConstants.Endpoints.popup, HashMap<String, Any>().apply {
            put("source", source)
            locationId?.let { put("locationId", it) }
            cityId?.let { put("cityId", it) }
        })
}
