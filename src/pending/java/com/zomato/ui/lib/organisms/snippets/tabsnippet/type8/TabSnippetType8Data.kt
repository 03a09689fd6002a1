/*
 * Models a tab snippet whose items, tab id, tab config, background color and overlay container
 * come from JSON keys, while the other constructor fields have no SerializedName or Expose
 * annotation and are set through the constructor or setters. It implements several interfaces
 * mostly by returning or storing these fields, so list code can read its title, button, scroll
 * data and config, store its selected index and tab id, and see its items as nested child items.
 * equals, hashCode and toString cover every constructor field but not selectedIndex.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.OverlayContainerData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.helper.SelectedIndexHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

class TabSnippetType8Data(
    @SerializedName("items") @Expose private val items: List<TabSnippetItemDataType8>? = null,
    @SerializedName("id") @Expose private var tabId: Int? = null,
    @SerializedName("tab_config") @Expose private var tabConfig: TabConfig? = null,
    @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null,
    @SerializedName("overlay_right_container") @Expose val overlayContainerData: OverlayContainerData? = null,
    private var subTabConfig: TabConfig? = null,
    private var scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    private var areChildViewsAlreadyCreated: Boolean? = null,
    private val titleData: TextData? = null,
    private val rightButton: ButtonData? = null,
    private val listType: String? = null,
    private var lastRequestLoadMoreRequestState: AdapterViewTypes.LoadMoreRequestState? = null,
    private var loadMoreConfig: LoadMoreConfig? = null,
    private var id: String? = null,
    val shouldAnimateSnippet: Boolean? = null,
    var isAnimatedOnce: Boolean? = null
) : BaseSnippetData(),
    TabSnippetData,
    BackgroundColorable,
    NestedSnippetContainer,
    Identifiable,
    SelectedIndexHolder {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and toString; two
     * instances that differ only in selected index compare equal.
     */
    private var selectedIndex: Int? = null

    override fun setSelectedIndex(integer: Int?) {
        selectedIndex = integer
    }

    override fun getTitleData(): TextData? {
        return titleData
    }

    override fun getRightButton(): ButtonData? {
        return rightButton
    }

    override fun getScrollData(): RecyclerViewScrollData? {
        return scrollData
    }

    override fun setTabId(integer: Int?) {
        tabId = integer
    }

    override fun getTabConfig(): TabConfig? {
        return tabConfig
    }

    /**
     * Returns the string id field, not tabId, which is the field the JSON key "id" fills.
     */
    override fun getId(): String? {
        return id
    }

    override fun getLastRequestLoadMoreRequestState(): AdapterViewTypes.LoadMoreRequestState? {
        return lastRequestLoadMoreRequestState
    }

    /**
     * Starts null unless passed to the constructor, so callers can see three states: null, true or
     * false.
     */
    override fun getAreChildViewsAlreadyCreated(): Boolean? {
        return areChildViewsAlreadyCreated
    }

    override fun setAreChildViewsAlreadyCreated(hasNestedViewsBeenAdded: Boolean?) {
        areChildViewsAlreadyCreated = hasNestedViewsBeenAdded
    }

    override fun getBgColor(): ColorData? {
        return bgColor
    }

    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }

    // Only a mutable list of items is exposed as child items
    override fun getChildItems(): List<RecyclerItemData>? {
        // The as? cast gives null when items is null or when the list fails the MutableList check
        // at runtime; element types are not checked at runtime.
        return getItems() as? MutableList<RecyclerItemData>
    }

    override fun getItems(): List<TabSnippetItemDataType8>? {
        return items
    }

    override fun toString(): String {
        return "TabSnippetType8Data(items=$items, tabId=$tabId, tabConfig=$tabConfig, bgColor=$bgColor, overlayContainerData=$overlayContainerData, subTabConfig=$subTabConfig, scrollData=$scrollData, areChildViewsAlreadyCreated=$areChildViewsAlreadyCreated, titleData=$titleData, rightButton=$rightButton, listType=$listType, lastRequestLoadMoreRequestState=$lastRequestLoadMoreRequestState, loadMoreConfig=$loadMoreConfig, id=$id, shouldAnimateSnippet=$shouldAnimateSnippet, isAnimatedOnce=$isAnimatedOnce)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabSnippetType8Data) return false

        if (items != other.items) return false
        if (tabId != other.tabId) return false
        if (tabConfig != other.tabConfig) return false
        if (bgColor != other.bgColor) return false
        if (overlayContainerData != other.overlayContainerData) return false
        if (subTabConfig != other.subTabConfig) return false
        if (scrollData != other.scrollData) return false
        if (areChildViewsAlreadyCreated != other.areChildViewsAlreadyCreated) return false
        if (titleData != other.titleData) return false
        if (rightButton != other.rightButton) return false
        if (listType != other.listType) return false
        // Compared by reference with !== rather than by equals, so two distinct state objects make
        // the instances unequal even when they would be equal by equals.
        if (lastRequestLoadMoreRequestState !== other.lastRequestLoadMoreRequestState) return false
        if (loadMoreConfig != other.loadMoreConfig) return false
        if (id != other.id) return false
        if (shouldAnimateSnippet != other.shouldAnimateSnippet) return false
        if (isAnimatedOnce != other.isAnimatedOnce) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in as result = 31 * result + hash, with 0 for null. For example, with
        // items null and tabId 5, result is 0 and then 31 * 0 + 5 = 5, and each later field
        // multiplies the running value by 31 before adding its own hash.
        var result = items?.hashCode() ?: 0
        result = 31 * result + (tabId?.hashCode() ?: 0)
        result = 31 * result + (tabConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (overlayContainerData?.hashCode() ?: 0)
        result = 31 * result + (subTabConfig?.hashCode() ?: 0)
        result = 31 * result + scrollData.hashCode()
        result = 31 * result + (areChildViewsAlreadyCreated?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (listType?.hashCode() ?: 0)
        result = 31 * result + (lastRequestLoadMoreRequestState?.hashCode() ?: 0)
        result = 31 * result + (loadMoreConfig?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (shouldAnimateSnippet?.hashCode() ?: 0)
        result = 31 * result + (isAnimatedOnce?.hashCode() ?: 0)
        return result
    }
}
