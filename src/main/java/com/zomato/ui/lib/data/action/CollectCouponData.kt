/*
 * Carries the single "postback_params" string from the JSON, kept as raw text and null when
 * absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CollectCouponData(@Expose
                             @SerializedName("postback_params")
                             val postbackParams: String? = null) : Serializable
