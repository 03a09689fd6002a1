/*
 * Holds a nullable list of TabSpecificActionData read from the "tabs" key.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabsActionData(@Expose @SerializedName("tabs") private val tabs: List<TabSpecificActionData>? = null): Serializable
