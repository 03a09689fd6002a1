/*
 * Flattens the parsed FAQ entries into the ordered item list for a RecyclerView. buildItemList
 * sends each entry to an add method chosen by its payload class. Each add method appends zero or
 * more items to a shared list, in the order the entries arrive. Some entries add more than one
 * item: an accordion adds its bottom separator, and an image-text list adds its title header.
 */
package com.zomato.android.zcommons.faq.views

import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer.AccordionSnippetEntry
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer.EmptySnippetEntry
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer.ImageTextSnippetEntry
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer.TextSnippetData
import com.zomato.android.zcommons.faq.helpers.GenericFaqUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class GenericFaqCuratorImpl {

    /**
     * A null list returns an empty list. Null entries and entries whose payload matches none of
     * the four classes add nothing. Order is kept: for example, entries [accordion, null, text]
     * give the accordion, its separator if configured, then the text item.
     */
    fun buildItemList(list: List<GenericFaqListDeserializer.TypeData?>?): List<RecyclerItemData> {
        list ?: return emptyList()
        return mutableListOf<RecyclerItemData>().also { result ->
            list.forEach { data ->
                when (val payload = data?.data) {
                    is AccordionSnippetEntry -> addAccordionSnippet(result, payload, payload.snippetConfig)
                    is TextSnippetData -> addTextSnippet(result, payload)
                    is ImageTextSnippetEntry -> addImageTextSnippet(result, payload)
                    is EmptySnippetEntry -> addEmptySnippet(result, payload)
                }
            }
        }
    }

    /**
     * Mutates the accordion data in place. The top and bottom radius come from the config, the
     * corner radius is zeroed, and small vertical padding is set. The separator is appended after
     * the accordion, and it is appended even when accordionSnippet is null, as long as the config
     * has a separator type.
     */
    fun addAccordionSnippet(list: MutableList<RecyclerItemData>, apiData: AccordionSnippetEntry, config: SnippetConfig?) {
        apiData.accordionSnippet?.apply {
            this.topRadius = config?.topRadius
            this.bottomRadius = config?.bottomradius
            this.cornerRadius = 0f
            this.layoutConfigData = LayoutConfigData(
                paddingBottom = DimenRes.smallSpacing,
                paddingTop = DimenRes.smallSpacing
            )
            list.add(this)
        }
        config?.bottomSeparator?.separatorType?.apply {
            setColor(config.bottomSeparator?.colorData)
            list.add(this)
        }
    }

    /**
     * Size 34, with the default spacing as its corner radius. The highlight shows only when
     * highlightData is non-null.
     */
    private fun createTextSnippetItem(data: TextSnippetData?): ZTextData {
        val cornerRadius = ResourceUtils.getDimension(DimenRes.defaultSpacing)
        return ZTextData(
            34,
            data?.textSnippet?.titleData,
            topRadius = cornerRadius,
            bottomRadius = cornerRadius,
            highlightData = data?.snippetConfig?.highlightData
        )
    }

    /**
     * Adds the empty snippet data itself as the list item, or nothing when it is null.
     */
    fun addEmptySnippet(parentList: MutableList<RecyclerItemData>, entry: EmptySnippetEntry?) {
        entry?.emptySnippet?.let { parentList.add(it) }
    }

    /**
     * A null response, a null item list or an empty item list adds nothing, not even the title.
     * When items exist, the optional title header goes in first with FaqItemSpacing, then each
     * item in order.
     */
    fun addSnippetItems(parentList: MutableList<RecyclerItemData>, response: SnippetItemListResponse<*>?) {
        val items = response?.itemList ?: return
        if (items.isEmpty()) return
        response.titleData?.let {
            GenericFaqUtils.createTitleTextView(it).apply {
                spacingConfiguration = FaqItemSpacing()
                parentList.add(this)
            }
        }
        // The items have an unknown type under SnippetItemListResponse<*>, so they are added
        // through an unchecked view of the list. Nothing here checks that they are
        // RecyclerItemData.
        @Suppress("UNCHECKED_CAST")
        items.forEach { (parentList as MutableList<Any?>).add(it) }
    }

    /**
     * Always adds exactly one text item, even when its title data is null.
     */
    fun addTextSnippet(list: MutableList<RecyclerItemData>, apiData: TextSnippetData) {
        createTextSnippetItem(apiData).apply {
            list.add(this)
        }
    }

    fun addImageTextSnippet(list: MutableList<RecyclerItemData>, apiData: ImageTextSnippetEntry) {
        addSnippetItems(list, apiData.v2ImageTextSnippet)
    }

    /**
     * Pads the title header on the top, left and right by the default spacing; the bottom keeps
     * the interface's default.
     */
    private class FaqItemSpacing: SpacingConfiguration {
        override fun getBottomSpacing(): Int = super.getBottomSpacing()
        override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelOffset(DimenRes.defaultSpacing)
        override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelOffset(DimenRes.defaultSpacing)
        override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelOffset(DimenRes.defaultSpacing)
    }

}
