/*
 * Describes one table cell or column heading, mapped from JSON by Gson, with a title, subtitle,
 * tag and layout weight. It is used both for the sheet's column list and for each row's items.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TableColumnRowData(
    @SerializedName("title") @Expose private val title: TextData? = null,
    @SerializedName("subtitle") @Expose private val subtitle: TextData? = null,
    @SerializedName("weight") @Expose private val weight: Float? = 1f,
    @SerializedName("tag") @Expose private val tag: TagData? = null
) : Serializable
