package com.zomato.android.zcommons.genericlisting.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How often, in seconds, a listing page refreshes itself. */
class AutoRefreshData(
    @SerializedName("refresh_interval") @Expose private val refreshInterval: Long? = null
) : Serializable {
    fun getRefreshInterval() = refreshInterval
}
