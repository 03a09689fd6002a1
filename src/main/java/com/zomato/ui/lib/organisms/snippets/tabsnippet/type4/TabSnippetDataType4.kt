/*
 * Holds a type-4 tab strip: title, tab items, right button, id, tab config, alignment, border,
 * background colour, offset padding and header from JSON via Gson, plus UI state kept in code. It
 * extends BaseSnippetData and implements TabSnippetData. Callers record state through setTabIndex,
 * setTabPosition, setTabId, setCurrentSnippetsTabIndex and setAreChildViewsAlreadyCreated. equals,
 * hashCode and toString cover the twelve constructor fields in one order, while selectedTabIndex,
 * tabIndex and tabPosition stay outside them.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

class TabSnippetDataType4(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("items") override val items: List<TabSnippetItemDataType4>? = null,
    @Expose @SerializedName("right_button") private val rightButton: ButtonData? = null,
    @Expose @SerializedName("id") private var tabId: Int? = null,
    @Expose @SerializedName("tab_config") override var tabConfig: TabConfig? = null,
    @Expose @SerializedName("alignment") val alignment: String? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("offset_padding") val offsetPadding: Int? = null,
    @Expose @SerializedName("header") private val header: SnippetHeaderResponseData? = null,
    private var areChildViewsAlreadyCreated: Boolean? = null,
    private var currentSnippetsTabIndex: Int? = null
) : BaseSnippetData(), TabSnippetData {

    /**
     * Selected tab as set through TabSnippetData; being a body property, it does not affect
     * equality, hashing or toString.
     */
    override var selectedTabIndex: Int? = null

    /** The row's place among its section's rows; not part of equality. */
    @Transient
    private var tabIndex: Int? = null

    /**
     * Unlike the type-3 class, the interface call writes tabIndex rather than tabPosition, so the
     * two fields are set by different calls.
     */
    override fun setTabIndex(index: Int) {
        tabIndex = index
    }
    
    /**
     * Set only by setTabPosition; it has no JSON key and is outside equality.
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
     * tabId is also read from the JSON key "id", so this overwrites the parsed value and changes
     * equals and hashCode.
     */
    fun setTabId(id: Int?) {
        this.tabId = id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabSnippetDataType4) return false
        if (titleData != other.titleData) return false
        if (items != other.items) return false
        if (rightButton != other.rightButton) return false
        if (tabId != other.tabId) return false
        if (tabConfig != other.tabConfig) return false
        if (alignment != other.alignment) return false
        if (border != other.border) return false
        if (bgColor != other.bgColor) return false
        if (offsetPadding != other.offsetPadding) return false
        if (header != other.header) return false
        if (areChildViewsAlreadyCreated != other.areChildViewsAlreadyCreated) return false
        if (currentSnippetsTabIndex != other.currentSnippetsTabIndex) return false
        return true
    }
    
    /**
     * Folds the twelve equals fields with multiplier 31, counting null as 0; for example, with
     * only offsetPadding = 2 set, three fields follow it, giving 2 × 31^3 = 59582.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (tabId?.hashCode() ?: 0)
        result = 31 * result + (tabConfig?.hashCode() ?: 0)
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (offsetPadding?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (areChildViewsAlreadyCreated?.hashCode() ?: 0)
        result = 31 * result + (currentSnippetsTabIndex?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "TabSnippetDataType4(titleData=$titleData, items=$items, rightButton=$rightButton, tabId=$tabId, tabConfig=$tabConfig, alignment=$alignment, border=$border, bgColor=$bgColor, offsetPadding=$offsetPadding, header=$header, areChildViewsAlreadyCreated=$areChildViewsAlreadyCreated, currentSnippetsTabIndex=$currentSnippetsTabIndex)"
    }
}
