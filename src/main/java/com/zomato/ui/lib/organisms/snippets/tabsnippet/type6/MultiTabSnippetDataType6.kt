package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

/**
 * The type 6 tab row of a page with several tab rows; index is the row's place among the page's
 * tab rows.
 */
class MultiTabSnippetDataType6(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("items") override val items: List<TabItemData>? = null,
    @Expose @SerializedName("tab_config") override val tabConfig: TabConfig? = null
) : BaseSnippetData(), TabSnippetData {

    override var selectedTabIndex: Int? = null

    var index: Int? = null

    override fun setTabIndex(index: Int) {
        this.index = index
    }
}
