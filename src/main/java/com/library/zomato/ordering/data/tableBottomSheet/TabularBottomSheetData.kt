/*
 * Models a whole tabular bottom sheet: a header, the column headings, the rows of cells and a
 * bottom button, all mapped by Gson and nullable. As a RecyclerItemData it can be placed in a
 * recycler list.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class TabularBottomSheetData(
    @SerializedName("header") @Expose private val header: TableHeaderData? = null,
    @SerializedName("table_columns") @Expose private val tableColumns: List<TableColumnRowData>? = null,
    @SerializedName("table_rows") @Expose private val tableRows: List<TableRowsData>? = null,
    @SerializedName("bottom_button") @Expose private val bottomButton: ButtonData? = null
) : RecyclerItemData {
  /**
   * Replaces the data-class toString; its labels tableColumnData and tableRowData differ from both
   * the property names and the JSON keys.
   */
  override fun toString(): String {
    return "TabularBottomSheetData(header=$header, tableColumnData=$tableColumns," +
        " tableRowData=$tableRows, bottomButton=$bottomButton)"
  }
}
