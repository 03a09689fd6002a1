/*
 * Tracks selected child ids in a mutable set, so each id is kept once; it starts empty, not null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SelectedChildIds(
    @Expose
    @SerializedName("selected_child_ids")
    var selectedChildIds: MutableSet<String> = mutableSetOf()
): Serializable
