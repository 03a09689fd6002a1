/*
 * Holds a type-7 tab snippet: its list of TabSnippetItemDataType7 tabs, tab config, border and
 * background, plus state the shared tab code keeps while rendering it. Tab id, position and right
 * button are private and reached only through the setters and the getRightButton override.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

/**
 * Every field defaults to null except removeDelay, which defaults to false. tabId is filled from
 * the JSON "id" key and can be overwritten through setTabId.
 */
data class TabSnippetType7Data(
    @Expose @SerializedName("items") override val items: List<TabSnippetItemDataType7>? = null,
    @Expose @SerializedName("id") private var tabId: Int? = null,
    @Expose @SerializedName("tab_config") override var tabConfig: TabConfig? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    private val rightButton: ButtonData? = null,
    override val titleData: TextData? = null,
    var areChildViewsAlreadyCreated: Boolean? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val removeDelay: Boolean? = false,
) : BaseSnippetData(),
    TabSnippetData,
    RecyclerItemData,
    BackgroundColorable,
    RvInteractiveItem {

    /**
     * Starts true for each new instance; no code in this class clears it.
     */
    var renderPending = true

    /**
     * Left null until set from outside; setTabIndex does not write to this field.
     */
    override var selectedTabIndex: Int? = null

    private var position: Int? = null

    /**
     * Replaces any id read from JSON, and null is accepted.
     */
    fun setTabId(tabId: Int?) {
        this.tabId = tabId
    }

    fun setPosition(position: Int?) {
        this.position = position
    }

    /**
     * Stores the index in position, so after setTabIndex(2) position is 2 and selectedTabIndex
     * stays as it was.
     */
    override fun setTabIndex(index: Int) = setPosition(index)

    /**
     * Exposes the private rightButton, which is not read from JSON by this class.
     */
    override fun getRightButton(): ButtonData? = rightButton
}
