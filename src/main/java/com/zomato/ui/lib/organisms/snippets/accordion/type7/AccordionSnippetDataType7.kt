/*
 * Holds the Gson-parsed data for a type-7 accordion: a header, a list of child snippet responses,
 * and an id read from the "accordion_id" key. The two Boolean flags are read from JSON and stay
 * var so that code holding the instance can change them later. The unannotated fields start from
 * their defaults and carry list state such as whether the accordion is open.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The id override satisfies Identifiable, while the parsed items stay separate from
 * curatedExpandedSnippets, which holds RecyclerItemData.
 */
data class AccordionSnippetDataType7(
    @SerializedName("header_data")
    @Expose
    val headerData: AccordionType7HeaderData? = null,
    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>? = null,
    @SerializedName("accordion_id")
    @Expose
    override var id: String? = null,
    @SerializedName("should_fetch_additional_info")
    @Expose
    var shouldFetchAdditionalInfo: Boolean? = null,
    @SerializedName("is_additional_info_fetched")
    @Expose
    var isAdditionalInfoFetched: Boolean? = null,
    var expanded: Boolean = false,
    var curatedExpandedSnippets: List<RecyclerItemData>? = null,
    private val isCollapsible: Boolean = true,
    var castImageAsDrawable: Boolean = false

) : BaseSnippetData(), RecyclerItemData, Identifiable {
}
