/*
 * Serializable holder for one mutable, nullable type string read from JSON.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToggleAppAppearanceData(
    @Expose @SerializedName("type") var type: String? = null
) : Serializable
