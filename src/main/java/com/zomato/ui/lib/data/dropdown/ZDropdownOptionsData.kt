/*
 * Holds one entry in a dropdown's option list, parsed from JSON with Gson.
 */
package com.zomato.ui.lib.data.dropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

/**
 * Every field is optional. The click action is carried along with the option itself.
 */
data class ZDropdownOptionsData(@Expose @SerializedName("key") val key: String? = null,
                                @Expose @SerializedName("display_name") val displayName: String? = null,
                                @Expose @SerializedName("click_action")  val clickAction: ActionItemData? = null) : Serializable
