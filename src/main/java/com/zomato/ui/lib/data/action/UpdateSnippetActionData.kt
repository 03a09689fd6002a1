/*
 * Targets a snippet by id and carries replacement snippet data, an optional recycler item and
 * animation data for the update.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.ItemAnimatorData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class UpdateSnippetActionData(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName(value = "data", alternate = ["updated_data"])
    val data: SnippetResponseData? = null,
    @SerializedName("item")
    @Expose
    var rvItemData: RecyclerItemData? = null,
    @Expose
    @SerializedName("animation_data")
    var updateAnimation: ItemAnimatorData? = null): Serializable
