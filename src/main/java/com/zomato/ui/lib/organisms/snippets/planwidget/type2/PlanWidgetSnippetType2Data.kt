/*
 * Top-level snippet data for the plan widget: a title, a subtitle, a list of tabs, a default tab
 * id and a shared color configuration, all parsed from JSON. Besides the parsed fields it keeps
 * two mutable ids for the currently selected tab and item. The setters change these in place, so
 * the selection lives on this instance rather than in the parsed fields.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class PlanWidgetSnippetType2Data(

    @SerializedName("title")
    @Expose
    private val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    private val subtitle: TextData? = null,

    @SerializedName("tabs")
    @Expose
    private val tabs: List<PlanWidgetSnippetType2TabData>? = null,

    @SerializedName("default_tab")
    @Expose
    private val defaultTabId: String? = null,

    @SerializedName("color_configuration")
    @Expose
    private val colorConfigurationData: PlanWidgetSnippetType2ColorConfigurationData? = null,
) : BaseSnippetData(), RecyclerItemData {

    /**
     * Carries no JSON annotations and starts null; it changes only through setSelectedTabId, and
     * getDefaultTab is not used as a fallback when it is unset.
     */
    private var selectedTabId: String? = null

    private var selectedItemId: String? = null

    fun getTabs(): List<PlanWidgetSnippetType2TabData>? {
        return tabs
    }

    fun getDefaultTab(): String? {
        return defaultTabId
    }

    fun getSelectedTabId(): String? {
        return selectedTabId
    }

    fun getSelectedItemId(): String? {
        return selectedItemId
    }

    fun setSelectedTabId(tabId: String?) {
        selectedTabId = tabId
    }

    fun setSelectedItemId(itemId: String?) {
        selectedItemId = itemId
    }

    fun getColorConfigurationData(): PlanWidgetSnippetType2ColorConfigurationData? {
        return colorConfigurationData
    }

    fun getTitle(): TextData? {
        return title
    }

    fun getSubtitle(): TextData? {
        return subtitle
    }


}
