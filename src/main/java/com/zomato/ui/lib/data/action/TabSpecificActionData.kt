/*
 * Pairs a list of tab ids with one click action, both read from JSON.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A plain class, not a data class, so equals and hashCode compare by identity rather than by the
 * two fields.
 */
class TabSpecificActionData(
        @Expose @SerializedName("tab_ids") private val tabIds: List<String>? = null,
        @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null) : Serializable
