/*
 * Gson model of a whole generic form: an optional header, filter info, snippet items, a checkbox
 * and a bottom button, all null by default, plus the tracking fields it inherits from
 * BaseTrackingData.
 */
package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class GenericFormData(
    @SerializedName("header")
    @Expose
    val header: GenericFormHeaderData? = null,
    @SerializedName("filter_info")
    @Expose
    val filterInfo: SearchData.FilterInfo? = null,
    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>? = null,
    @SerializedName("checkbox")
    @Expose
    val checkboxData: CheckboxData? = null,
    @SerializedName(value = "bottom_button",alternate = ["bottom_container"])
    @Expose
    val bottomButton: BottomButtonData? = null
) : BaseTrackingData() {
}
