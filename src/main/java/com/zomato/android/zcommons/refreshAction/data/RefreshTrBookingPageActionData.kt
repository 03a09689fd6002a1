/*
 * Holds a form key and value, a root key, a piggyback flag and load indexes for a TrBooking page
 * refresh, all parsed by Gson.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills the Set from load_indexes with a LinkedHashSet, so duplicates in the JSON array
 * collapse to one.
 */
data class RefreshTrBookingPageActionData(
    @SerializedName("form_key")

    @Expose
    val formKey: String? = null,
    @SerializedName("form_value")

    @Expose
    val formValue: String? = null,
    @SerializedName("root_key")

    @Expose
    val rootKey: String? = null,
    @SerializedName("should_piggyback_request")

    @Expose
    val shouldPiggyBackRequest: Boolean? = null,
    @SerializedName("load_indexes")

    @Expose
    val loaderIndexes: Set<String>? = null) : Serializable
