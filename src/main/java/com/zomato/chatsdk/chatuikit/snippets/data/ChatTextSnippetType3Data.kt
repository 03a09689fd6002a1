/*
 * Carries the content and styling for a text snippet with a title, a subtitle, a click action and
 * a right icon. It is placed in a recycler list through its RecyclerItemData and BaseSnippetData
 * roles. It keeps two background colours apart: bgColor, which can be replaced through
 * BackgroundColorable, and the fixed snippetBgColor, with neither falling back to the other here.
 * Spacing config and corner radius data can be replaced after construction through their setters
 * and are read back by getters. The plain integer cornerRadius is a separate field that only the
 * constructor sets.
 */
package com.zomato.chatsdk.chatuikit.snippets.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusHolder
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigSettable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.chatsdk.chatuikit.helpers.ItemSpacingHolder
import java.io.Serializable

data class ChatTextSnippetType3Data(
    override val id: String? = null,

    private val componentId: String? = null,

    override val titleData: TextData? = null,

    override val subtitleData: TextData? = null,

    override var bgColor: ColorData? = null,

    private val snippetBgColor: ColorData? = null,

    val clickAction: ActionItemData? = null,

    private val rightIcon: IconData? = null,

    private var cornerRadius: Int? = null,

    private var snippetBorderData: Border? = null,

    private var snippetCornerRadiusData: SnippetCornerRadiusData? = null,

    private var spacingConfigData: SpacingConfigData? = null,

    private var layoutConfigData: LayoutConfigData? = null

) : BaseSnippetData(), Serializable, TitleProvider, SubtitleProvider, Identifiable,
    SnippetCornerRadiusHolder, BackgroundColorable, CountProvider, SpacingConfigSettable,
    RecyclerItemData, ItemSpacingHolder {

    fun getComponentId(): String? {
        return componentId
    }

    /**
     * Stores the config as given, null included. As a data-class constructor property, it takes
     * part in equals, hashCode and copy().
     */
    override fun setSpacingConfigData(spacingConfigData: SpacingConfigData?) {
        this.spacingConfigData = spacingConfigData
    }

    fun getLayoutConfigData(): LayoutConfigData? {
        return layoutConfigData
    }

    fun getSnippetBgColor(): ColorData? {
        return snippetBgColor
    }

    fun getSnippetBorderData(): Border? {
        return snippetBorderData
    }

    fun getSnippetCornerRadiusData(): SnippetCornerRadiusData? {
        return snippetCornerRadiusData
    }

    fun getSpacingConfigData(): SpacingConfigData? {
        return spacingConfigData
    }

    override fun setSnippetCornerRadiusData(snippetCornerRadiusData: SnippetCornerRadiusData?) {
        this.snippetCornerRadiusData = snippetCornerRadiusData
    }

    /**
     * This value is independent of getSnippetCornerRadiusData, and setting one does not change the
     * other. A reader that needs both must check each one.
     */
    fun getCornerRadius(): Int? {
        return cornerRadius
    }
}
