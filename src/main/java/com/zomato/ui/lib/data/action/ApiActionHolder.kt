package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** An api call that opens its answer as a new listing page, under the given header. */
class ApiActionHolder(
    @SerializedName("api_data") @Expose private val apiCallActionData: ApiCallActionData? = null,
    @SerializedName("header_data") @Expose private val headerData: HeaderData? = null,
    @SerializedName("is_v18") @Expose private val extraData: Boolean? = null
) : Serializable {
    fun getApiCallActionData() = apiCallActionData
    fun getHeaderData() = headerData
    fun getExtraData() = extraData
}
