/*
 * Gson model for a shimmer action: a state string and a list of parent-to-child id mappings, both
 * nullable and private to the class.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShowShimmerActionData(
    @Expose @SerializedName("state") private val state: String? = null,

    @Expose @SerializedName("mapping") private val parentChildMapper: List<ParentChildMapper>? = null)
    : Serializable {
    /**
     * One mapping entry, where "id" names a parent and "child_ids" lists its children; either
     * stays null when its key is absent.
     */
    data class ParentChildMapper(
        @Expose @SerializedName("id") private val parentId: String? = null,

        @Expose @SerializedName("child_ids") private val childIds: List<String>? = null)
        : Serializable
}
