/*
 * Gson-mapped payload for a cart page refresh. It exposes its post body through PostBodyHolder by
 * overriding postBody as a mutable property.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.PostBodyHolder
import java.io.Serializable

data class CartRefreshPageData(
        @Expose
        @SerializedName("show_partial_loader")
        private val showPartialLoader: Boolean? = null,

        @Expose
        @SerializedName("additional_postback_params")
        private val additionalPostbackParams: String? = null,

        @SerializedName("post_body")
        @Expose
        override var postBody: String? = null,

        @Expose
        @SerializedName("post_params")
        private var postParams: String? = null,

        @Expose
        @SerializedName("source")
        private var source: String? = null,

        @Expose
        @SerializedName("service_type")
        private var serviceType: String? = null,

        @Expose
        @SerializedName("from_service")
        private var fromServiceType: String? = null,

        @Expose
        @SerializedName("context")
        private var contextType: String? = null,
        private var shouldNotProceedToPayment: Boolean? = null,

        @Expose
        @SerializedName("should_fetch_menu")
        private val shouldFetchMenu: Boolean? = null,

        @Expose
        @SerializedName("sharing_context")
        private val sharingContext: String? = null,
        private val paymentsExtraParams: Map<String, Any>? = null
) : Serializable, PostBodyHolder
