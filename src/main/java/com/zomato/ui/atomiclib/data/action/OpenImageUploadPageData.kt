/*
 * Serializable flag read from preview_mode; null when the key is absent.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenImageUploadPageData(@Expose @SerializedName("preview_mode") val isPreviewMode: Boolean? = null) : Serializable
