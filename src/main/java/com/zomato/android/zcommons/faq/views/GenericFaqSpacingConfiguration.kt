/*
 * Supplies per-item spacing to SpacingItemDecoration for the FAQ list by looking at the item at a
 * position and at its immediate neighbours in the AdapterViewTypes. Three neighbour rules swap in
 * fixed top or bottom spacing read from dimension resources. In every other case the item's own
 * SpacingProvider configuration is used, or none.
 */
package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.DimenRes
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

// Adds extra spacing around accordion snippets, otherwise uses the item's own spacing
class GenericFaqSpacingConfiguration: SpacingItemDecoration.SpacingConfigurationProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val adapterViewTypes = parent.adapter as? AdapterViewTypes
        val context = parent.context
        // Returning null means this provider applies no spacing to the view, which happens when
        // the RecyclerView's adapter is not an AdapterViewTypes.
        if (adapterViewTypes == null || context == null) return null

        val current = adapterViewTypes.getItem(position)
        // The neighbours are read at position minus one and position plus one, so the order of
        // items decides which configuration is chosen.
        val previous = adapterViewTypes.getItem(position - 1)
        val next = adapterViewTypes.getItem(position + 1)

        // For example, with items [accordion, text, tab, accordion], the text at index 1 gets
        // TopSpacingConfiguration and the tab at index 2 gets BottomSpacingConfiguration; a text
        // item that does not follow an accordion falls back to its own spacing.
        return when (current) {
            is ZTextData -> {
                if (previous is AccordionSnippetDataType5) {
                    TopSpacingConfiguration(context)
                } else {
                    (current as? SpacingProvider)?.spacingConfiguration
                }
            }
            is V2ImageTextSnippetType60Data -> {
                if (previous is AccordionSnippetDataType5) {
                    TopSpacingImageTextConfiguration(context)
                } else {
                    (current as? SpacingProvider)?.spacingConfiguration
                }
            }
            is TabSnippetData -> {
                if (next is AccordionSnippetDataType5) {
                    BottomSpacingConfiguration(context)
                } else {
                    (current as? SpacingProvider)?.spacingConfiguration
                }
            }
            else -> (current as? SpacingProvider)?.spacingConfiguration
        }
    }

    class TopSpacingConfiguration(private val context: Context) : SpacingConfiguration {
        override fun getTopSpacing(): Int {
            // The pixel size is looked up in resources on every call rather than stored.
            return context.resources.getDimensionPixelSize(DimenRes.sizeTopSpacing)
        }
    }

    class TopSpacingImageTextConfiguration(private val context: Context) : SpacingConfiguration {
        override fun getTopSpacing(): Int {
            return context.resources.getDimensionPixelSize(DimenRes.sizeTopSpacing)
        }
    }

    class BottomSpacingConfiguration(private val context: Context) : SpacingConfiguration {
        override fun getBottomSpacing(): Int {
            return context.resources.getDimensionPixelSize(DimenRes.sizeBottomSpacing)
        }
    }
}
