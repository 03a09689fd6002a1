/*
 * Gson model for a list of saved addresses plus the count to show before the rest. Either field
 * may be null.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SavedAddressData(
    @SerializedName("no_of_addr_shown_initially")
    @Expose
    val noOfAddrShownInitially: Int? = null,

    @SerializedName("addresses")
    @Expose
    val addresses: List<UserAddress.Container?>? = null
) : Serializable
