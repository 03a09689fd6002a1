package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Opens the table reservation page with its query params; a form adds its picks to them first.
 */
class OpenTableReservationPageData(
    @Expose @SerializedName("query_params") private var queryParams: MutableList<QueryParamItem>? = null
) : Serializable {
    fun getQueryParams(): List<QueryParamItem>? = queryParams

    fun setQueryParams(params: MutableList<QueryParamItem>?) {
        queryParams = params
    }
}
