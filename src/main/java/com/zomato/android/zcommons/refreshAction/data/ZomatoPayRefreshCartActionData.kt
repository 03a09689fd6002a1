/*
 * Holds the options of a cart refresh as read from JSON, plus a string request map.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZomatoPayRefreshCartActionData(
    @SerializedName("should_piggyback_request")
    @Expose
    val piggyBackRequest: Int? = null,
    @SerializedName("form_key")
    @Expose
    val formKey: String? = null,
    @SerializedName("form_value")
    @Expose
    val formValue: String? = null,
    @SerializedName("loader_type")
    @Expose
    val loaderType: LoaderType? = null,
    @SerializedName("load_indexes")
    @Expose
    val loaderIndexes: Set<String>? = null,
    @SerializedName("debounce")
    @Expose
    val shouldDebounce: Int? = null,
    val reqMap: HashMap<String, String>? = null
    ) : Serializable
