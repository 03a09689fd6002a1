/*
 * In-app form of the type 12 snippet, with no Gson annotations. It carries a TextData2 title,
 * Z-prefixed item and footer types and a background color. It adds interaction data and a view
 * config, and the list reads the spacing through SpacingProvider.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZSnippetDataInterface
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

data class ZMultilineTextSnippetDataType12(
    override val zTitleData: TextData2? = null,

    val items: List<ZMultilineType12ItemsData>? = null,

    override var bgColor: ColorData? = null,

    val bottomContainerData: ZMultilineType12BottomContainerData? = null

) : BaseSnippetData(), ZSnippetDataInterface, BackgroundColorable, RecyclerItemData,  SnippetHelper.DimensionProvider, SpacingProvider {

    /**
     * Declares no members; it only provides ZMultilineTextSnippetDataType12.Companion as a
     * receiver for extension functions.
     */
    companion object {}

    /**
     * Declared in the body, so this field and viewConfig are left out of the data class's equals,
     * hashCode, copy and toString. Two snippets that differ only here compare equal, and copy()
     * resets both to null.
     */
    override var interactionData: SnippetHelper.InteractionData? = null
    override var viewConfig: SpacingConfiguration? = null

    // The list spaces the snippet by its view config.
    override val spacingConfiguration: SpacingConfiguration?
        get() = viewConfig
}
