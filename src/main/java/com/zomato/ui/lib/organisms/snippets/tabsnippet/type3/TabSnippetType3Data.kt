/*
 * Holds a tab strip's title, tab items, tab config, background colour, right-hand button and
 * display flags, which Gson reads from JSON through the @SerializedName keys, and implements
 * TabSnippetData and BackgroundColorable over them. Callers read the button through getRightButton
 * and record UI state through the setters: current snippets tab index, whether child views were
 * already created, tab position and tab id. equals, hashCode and toString cover the ten
 * constructor fields in one order, but not selectedTabIndex or tabPosition.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

class TabSnippetType3Data(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("items") override val items: List<TabSnippetType3ItemData>? = null,
    @Expose @SerializedName("tab_config") override var tabConfig: TabConfig? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    private var currentSnippetsTabIndex: Int? = null,
    @Expose @SerializedName("right_button") private val rightButton: ButtonData? = null,
    @Expose @SerializedName("id") private var tabId: Int? = null,
    @Expose @SerializedName("show_bottom_separator") val shouldShowBottomSeparator: Boolean? = null,
    private var areChildViewsAlreadyCreated: Boolean? = null,
    @Expose @SerializedName("hide_elevation") val hideElevation: Boolean? = null
) : TabSnippetData, BackgroundColorable {

    /**
     * Selected tab as set through TabSnippetData; it is declared in the body, so it is left out of
     * equals, hashCode and toString, and selecting a tab leaves equality unchanged.
     */
    override var selectedTabIndex: Int? = null
    
    /**
     * Written only by setTabPosition, directly or through setTabIndex, and also outside equality.
     */
    private var tabPosition: Int? = null

    override fun getRightButton(): ButtonData? = rightButton
    
    fun getAreChildViewsAlreadyCreated(): Boolean? = areChildViewsAlreadyCreated
    
    fun setCurrentSnippetsTabIndex(index: Int?) {
        this.currentSnippetsTabIndex = index
    }
    
    fun setAreChildViewsAlreadyCreated(should: Boolean?) {
        this.areChildViewsAlreadyCreated = should
    }
    
    fun setTabPosition(position: Int?) {
        this.tabPosition = position
    }

    /**
     * The interface's setTabIndex is routed to tabPosition, so both calls write the same field.
     */
    override fun setTabIndex(index: Int) = setTabPosition(index)
    
    /**
     * tabId is also read from the JSON key "id", so this overwrites the parsed value and changes
     * equals and hashCode.
     */
    fun setTabId(id: Int?) {
        this.tabId = id
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabSnippetType3Data) return false
        if (titleData != other.titleData) return false
        if (items != other.items) return false
        if (tabConfig != other.tabConfig) return false
        if (bgColor != other.bgColor) return false
        if (currentSnippetsTabIndex != other.currentSnippetsTabIndex) return false
        if (rightButton != other.rightButton) return false
        if (tabId != other.tabId) return false
        if (shouldShowBottomSeparator != other.shouldShowBottomSeparator) return false
        if (areChildViewsAlreadyCreated != other.areChildViewsAlreadyCreated) return false
        if (hideElevation != other.hideElevation) return false
        return true
    }
    
    /**
     * Folds the same ten fields as equals with multiplier 31, counting null as 0, so an instance
     * whose fields are all null hashes to 0; setTabId, setCurrentSnippetsTabIndex and
     * setAreChildViewsAlreadyCreated all change the result.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (tabConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (currentSnippetsTabIndex?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (tabId?.hashCode() ?: 0)
        result = 31 * result + (shouldShowBottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (areChildViewsAlreadyCreated?.hashCode() ?: 0)
        result = 31 * result + (hideElevation?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "TabSnippetType3Data(titleData=$titleData, items=$items, tabConfig=$tabConfig, bgColor=$bgColor, currentSnippetsTabIndex=$currentSnippetsTabIndex, rightButton=$rightButton, tabId=$tabId, shouldShowBottomSeparator=$shouldShowBottomSeparator, areChildViewsAlreadyCreated=$areChildViewsAlreadyCreated, hideElevation=$hideElevation)"
    }
}
