/*
 * Holds one search tab's server-driven setup, read from the JSON keys named in each
 * SerializedName: the results tab it maps to, prefetch settings, a tab snippet, a time-to-live,
 * tab and search bar config, and a background colour.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; resultTtl
 * defaults to 0 rather than null, and bgColor alone is a var, so it can be replaced after the
 * object is built.
 */
data class SearchTabData(
    /**
     * used for mapping the current search tab with results tab
     */
    @SerializedName("results_for_tab") @Expose val resultTabId: String? = null,
    @SerializedName("prefetch_config") @Expose val prefetchConfig: ResultPreFetchConfig? = null,
    @SerializedName("tab_snippet") @Expose val tabSnippet: SnippetResponseData? = null,
    @SerializedName("ttl") @Expose val resultTtl: Long? = 0,
    /**
     * Tab configuration data object.
     */
    @SerializedName("tab_config") @Expose val tabConfig: TabConfig? = null,

    /***
     * Config items for the right side container of the search bar
     */
    @SerializedName("search_bar_right_container_config") @Expose
    val searchBarTabConfig: List<SearchBarTabConfigItem>? = null,
    @SerializedName("search_bar") @Expose
    val searchBarData: SearchBarData? = null,
    @SerializedName("bg_color") @Expose
    var bgColor: ColorData? = null
) : Serializable, RecyclerItemData
