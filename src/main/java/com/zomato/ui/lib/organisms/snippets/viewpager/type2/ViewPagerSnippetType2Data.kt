/*
 * Top-level model of the snippet: an optional title and subtitle, a list of tabs that each carry
 * their own items, the id of the tab to open first, and the shared colour configuration.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

@Suppress("Unused")
data class ViewPagerSnippetType2Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("tabs") @Expose val tabs: List<ViewPagerSnippetType2TabData>? = null,
    @SerializedName("default_tab") @Expose val defaultTabId: String? = null,
    @SerializedName("color_configuration") @Expose val colorConfigurationData: ViewPagerSnippetType2ColorConfigurationData? = null
) : BaseSnippetData(), RecyclerItemData {

    /**
     * These two mutable fields sit outside the constructor, so the data-class equals, hashCode and
     * copy ignore them, and copy() yields null here.
     */
    var selectedTabId: String? = null

    var currentTabId: String? = null

}
