/*
 * Gson-mapped settings for a dining refresh action.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Here the piggyback and debounce flags are integers, unlike the Boolean piggyback flag in the
 * cart payload, and load_indexes is read into a set, so duplicate indexes collapse.
 */
data class DiningCrystalRefreshActionData(
        @Expose
        @SerializedName("should_piggyback_request")
        private val shouldPiggyBackRequest: Int? = null,

        @Expose
        @SerializedName("form_key")
        private val formKey: String? = null,

        @Expose
        @SerializedName("form_value")
        private val formValue: String? = null,

        @Expose
        @SerializedName("loader_type")
        private val loaderType: LoaderType? = null,

        @Expose
        @SerializedName("load_indexes")
        private val loaderIndexes: Set<String>? = null,

        @Expose
        @SerializedName("debounce")
        private val shouldDebounce: Int? = null
) : Serializable {

}
