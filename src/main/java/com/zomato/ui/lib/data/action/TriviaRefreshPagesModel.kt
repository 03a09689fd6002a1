/*
 * Gson model that names a page type and carries its post body and postback parameters, all kept as
 * raw strings and null when absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TriviaRefreshPagesModel(
    @Expose
    @SerializedName("page_type")
    val pageType: String? = null,
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null
) : Serializable
