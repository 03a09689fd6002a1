/*
 * Gson-mapped Serializable holder for an optional post body string under the JSON key post_body.
 */
package com.zomato.android.zcommons.data.page

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchPageThemeSwitchUpdateData(
        @SerializedName("post_body")
        @Expose
        private val postBody: String?  = null
        ) : Serializable
