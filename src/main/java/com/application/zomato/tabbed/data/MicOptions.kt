/*
 * Carries one optional text value, parsed from the JSON key "text" and left null when the key is
 * absent.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MicOptions(
    @SerializedName("text")
    @Expose
    val text: String? = null,
): Serializable
