/*
 * Describes one row of a static listing: a title, a subtitle and a right-hand text, with the row's
 * background, border, spacing and corner styling. The text and colours are fixed at construction.
 * Spacing config and corner radius stay mutable so that list-level code can set them through
 * SpacingConfigSettable and SnippetCornerRadiusHolder after the item is built. The matching
 * getters then return whatever was last set, or null if nothing was.
 */
package com.zomato.chatsdk.chatuikit.snippets.data

import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusHolder
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigSettable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class ChatStaticListingItemData(

    override val id: String? = null,

    override val titleData: TextData? = null,

    override val subtitleData: TextData? = null,

    private val rightTextData: TextData? = null,

    private val snippetBgColor: ColorData? = null,

    private val snippetBorderData: Border? = null,

    private var spacingConfigData: SpacingConfigData? = null,

    private var snippetCornerRadiusData: SnippetCornerRadiusData? = null,

    override var itemSpacing: ItemSpacing? = null

) : Serializable, RecyclerItemData, TitleProvider, SubtitleProvider, Identifiable,
    SpacingConfigSettable, SnippetCornerRadiusHolder, ItemSpacingHolder {

    /**
     * Overwrites the stored config, and passing null clears it. Because this is a data-class
     * constructor property, two rows that differ only here stop comparing equal.
     */
    override fun setSpacingConfigData(spacingConfigData: SpacingConfigData?) {
        this.spacingConfigData = spacingConfigData
    }

    override fun setSnippetCornerRadiusData(snippetCornerRadiusData: SnippetCornerRadiusData?) {
        this.snippetCornerRadiusData = snippetCornerRadiusData
    }

    /**
     * The right-hand text has no provider interface, so callers reach it only through this getter.
     */
    fun getRightTextData(): TextData? {
        return rightTextData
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
}
