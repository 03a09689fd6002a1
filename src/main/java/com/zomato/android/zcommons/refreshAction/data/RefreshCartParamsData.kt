/*
 * Gson-mapped parameters that identify the service, context and post params for a cart refresh.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so an empty JSON object parses to an all-null
 * instance.
 */
data class RefreshCartParamsData(
        @Expose
        @SerializedName("from_service")
        private var fromServiceType: String? = null,

        @Expose
        @SerializedName("context")
        private var contextType: String? = null,

        @Expose
        @SerializedName("post_params")
        private var postParams: String? = null

) : Serializable {

}
