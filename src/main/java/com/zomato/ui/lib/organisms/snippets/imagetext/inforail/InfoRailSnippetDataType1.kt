/*
 * Gson-mapped info rail model that holds an optional header and the rail items read from the
 * "items" key, and can be placed in a recycler list.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class InfoRailSnippetDataType1(
    @Expose @SerializedName("header_data") val headerData: InfoRailHeaderData? = null,
    @Expose @SerializedName("items") val railImages: List<RailItemsData>? = null
) : Serializable, RecyclerItemData
