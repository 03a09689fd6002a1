/*
 * Pairs two AddressTagColorConfig values, read from selected_state_config and
 * unselected_state_config, one for each state of a tag.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TagStateConfig (
    @SerializedName("selected_state_config")
    @Expose
    val selectedTagStateConfig: AddressTagColorConfig? = null,
    @SerializedName("unselected_state_config")
    @Expose
    val unselectedTagStateConfig: AddressTagColorConfig? = null
): Serializable
