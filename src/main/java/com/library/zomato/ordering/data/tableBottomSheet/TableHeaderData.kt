/*
 * Holds the title and subtitle shown at the top of the tabular bottom sheet, mapped from the JSON
 * keys of the same names.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TableHeaderData(
    @SerializedName("title") @Expose private val title: TextData? = null,
    @SerializedName("subtitle") @Expose private val subtitle: TextData? = null
) : Serializable
