/*
 * Holds one type-5 tab row: a title, an ordered list of TabSnippetItemDataType5 items, a right
 * button, tab configuration and a background colour read by Gson. It also carries layout state set
 * through the constructor or setters, such as height, stickiness and whether child views exist.
 * getRightButton and setTabIndex expose private fields to the TabSnippetData interface. Equality
 * and hashing use only the 12 constructor properties, so selectedTabIndex and tabIndex never
 * affect whether two rows match.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

/**
 * All parameters have defaults, so a row built through the no-argument constructor keeps
 * isNonSticky false and every nullable property null.
 */
class TabSnippetType5Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("items")
    override val items: List<TabSnippetItemDataType5>? = null,
    var subTabConfig: TabConfig? = null,
    @Expose
    @SerializedName("right_button")
    private val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("id")
    private var tabId: Int? = null,
    @Expose
    @SerializedName("tab_config")
    override var tabConfig: TabConfig? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    private var areChildViewsAlreadyCreated: Boolean? = null,
    var isNonSticky: Boolean = false,
    var bottomSeparatorData: BottomSeparatorData? = null,
    var tabSnippetType5Height: Int? = null,
    var shouldMoveToSelectedTabPostInflation: Boolean? = null
) : BaseSnippetData(), TabSnippetData, BackgroundColorable {

    /**
     * Declared in the body, so it starts null and stays out of equals, hashCode and toString.
     * Moving the selection does not make a row unequal to an earlier copy.
     */
    override var selectedTabIndex: Int? = null

    /** The row's place among its section's rows; not part of equality. */
    @Transient
    private var tabIndex: Int? = null

    override fun setTabIndex(index: Int) {
        tabIndex = index
    }

    fun getAreChildViewsAlreadyCreated(): Boolean? {
        return areChildViewsAlreadyCreated
    }

    /**
     * This flag takes part in equals and hashCode, so setting it changes how the row compares and
     * hashes.
     */
    fun setAreChildViewsAlreadyCreated(areChildViewsAlreadyCreated: Boolean?) {
        this.areChildViewsAlreadyCreated = areChildViewsAlreadyCreated
    }

    override fun getRightButton(): ButtonData? {
        return rightButton
    }

    fun setTabId(tabId: Int?) {
        this.tabId = tabId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabSnippetType5Data) return false
        if (titleData != other.titleData) return false
        // items is compared as a list, which calls TabSnippetItemDataType5.equals on each pair in
        // order. The same items in a different order make the rows unequal.
        if (items != other.items) return false
        if (subTabConfig != other.subTabConfig) return false
        if (rightButton != other.rightButton) return false
        if (tabId != other.tabId) return false
        if (tabConfig != other.tabConfig) return false
        if (bgColor != other.bgColor) return false
        if (areChildViewsAlreadyCreated != other.areChildViewsAlreadyCreated) return false
        if (isNonSticky != other.isNonSticky) return false
        if (bottomSeparatorData != other.bottomSeparatorData) return false
        if (tabSnippetType5Height != other.tabSnippetType5Height) return false
        if (shouldMoveToSelectedTabPostInflation != other.shouldMoveToSelectedTabPostInflation) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-based fold as the item class over the 12 compared properties, with null
        // properties adding 0.
        var result = titleData.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + subTabConfig.hashCode()
        result = 31 * result + rightButton.hashCode()
        result = 31 * result + tabId.hashCode()
        result = 31 * result + tabConfig.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + areChildViewsAlreadyCreated.hashCode()
        result = 31 * result + isNonSticky.hashCode()
        result = 31 * result + bottomSeparatorData.hashCode()
        result = 31 * result + tabSnippetType5Height.hashCode()
        result = 31 * result + shouldMoveToSelectedTabPostInflation.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabSnippetType5Data(titleData=$titleData, items=$items, subTabConfig=$subTabConfig, rightButton=$rightButton, tabId=$tabId, tabConfig=$tabConfig, bgColor=$bgColor, areChildViewsAlreadyCreated=$areChildViewsAlreadyCreated, isNonSticky=$isNonSticky, bottomSeparatorData=$bottomSeparatorData, tabSnippetType5Height=$tabSnippetType5Height, shouldMoveToSelectedTabPostInflation=$shouldMoveToSelectedTabPostInflation)"
    }
}
