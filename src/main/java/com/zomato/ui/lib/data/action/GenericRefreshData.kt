/*
 * Gson-mapped refresh request holding a raw post body and postback params as strings, plus a
 * scroll-to-top flag; every field defaults to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericRefreshData(

    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,

    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null,

    @SerializedName("should_scroll_to_top")
    @Expose
    val shouldScrollToTop: Boolean? = null


): Serializable
