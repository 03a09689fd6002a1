/*
 * Serializable holder of one nullable post key, read from post_key, for a profile refresh.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RefreshProfileData(
    @SerializedName("post_key")

    @Expose
    val postKey: String? = null
) : Serializable
