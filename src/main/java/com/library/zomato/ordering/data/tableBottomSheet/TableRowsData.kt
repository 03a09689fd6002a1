/*
 * Holds one table row as a list of cells under the JSON key "items"; the list is null when none is
 * given.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TableRowsData(
    @SerializedName("items") @Expose private val items: List<TableColumnRowData>? = null
) : Serializable
