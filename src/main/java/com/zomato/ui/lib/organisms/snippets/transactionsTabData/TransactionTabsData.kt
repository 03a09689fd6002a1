/*
 * Holds the parsed JSON for a transactions tab: an empty-state object and a list of categories.
 * Both are nullable and stay null when their key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * It implements Serializable and RecyclerItemData, so it can be a recycler list item and can also
 * go through Java serialization.
 */
data class TransactionTabsData(

    @SerializedName("empty_state_object")
    @Expose
    val tabsEmptyStateData: TabsEmptyStateData? = null,

    @SerializedName("categories")
    @Expose
    val transactionCategoriesData: List<TransactionCategoryData>? = null

) : Serializable, RecyclerItemData
