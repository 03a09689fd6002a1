/*
 * Holds the optional tags for a toggle image's on and off states, read from the state_on and
 * state_off keys.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData

import java.io.Serializable

data class ToggleImageContainer(
    @SerializedName("state_on") @Expose val stateOnTagData: TagData? =null,
    @SerializedName("state_off") @Expose val stateOffTagData: TagData? =null,
) : Serializable
