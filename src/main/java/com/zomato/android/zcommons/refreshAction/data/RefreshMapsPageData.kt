/*
 * Holds the post body string for a maps page refresh, mapped from the post_body JSON key.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RefreshMapsPageData(
    @SerializedName("post_body")

    @Expose
    val postBody: String? = null
) : Serializable
