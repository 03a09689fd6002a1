package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Asks the user for photos to upload: how many (at least and at most), under what title, the
 * request code the picked photos come back with, and the params sent along with them.
 */
class UploadPhotoActionData(
    @Expose @SerializedName("max_count") private val maxCount: Int? = null,
    @Expose @SerializedName("title") private val title: String? = null,
    @Expose @SerializedName("min_count") private val minCount: Int? = null,
    @Expose @SerializedName("request_code") private val requestCode: Int? = null,
    @Expose @SerializedName("postback_params") private val postbackParams: String? = null
) : Serializable {
    fun getMaxCount(): Int = maxCount ?: 0
    fun getTitle(): String? = title
    fun getMinCount(): Int = minCount ?: 0
    fun getRequestCode(): Int = requestCode ?: 0
    fun getPostbackParams(): String? = postbackParams
}
