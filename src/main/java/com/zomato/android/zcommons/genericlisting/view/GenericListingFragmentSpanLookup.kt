/*
 * Forwards each span query for a list position to the span lookup carried by the item at that
 * position in the fragment's adapter. It returns 0 when the adapter, the item or its lookup is
 * missing, or when the item is not RecyclerItemData.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

class GenericListingFragmentSpanLookup(private val fragment: GenericListingFragment) : SnippetHelper.SpanLookup {

    override fun getSpanSize(pos: Int): Int =
        (fragment.adapter?.getItem(pos) as? RecyclerItemData)?.let {
            // The inner return leaves the function with the lookup's value, or with 0 when the
            // item is not a SpanLookupHolder. The outer 0 covers only a missing adapter or an item
            // that is not RecyclerItemData.
            return (it as? SnippetHelper.SpanLookupHolder)?.spanLookup?.getSpanSize(
                pos
            ) ?: 0
        } ?: 0


    override fun getSpanCount(pos: Int): Int =
        (fragment.adapter?.getItem(pos) as? RecyclerItemData)?.let {
            return (it as? SnippetHelper.SpanLookupHolder)?.spanLookup?.getSpanCount(
                pos
            ) ?: 0
        } ?: 0


    override fun getSpanOffset(pos: Int): Int =
        (fragment.adapter?.getItem(pos) as? RecyclerItemData)?.let {
            return (it as? SnippetHelper.SpanLookupHolder)?.spanLookup?.getSpanOffset(
                pos
            ) ?: 0
        } ?: 0

    override fun getSpanGroupIndex(pos: Int): Int =
        (fragment.adapter?.getItem(pos) as? RecyclerItemData)?.let {
            return (it as? SnippetHelper.SpanLookupHolder)?.spanLookup?.getSpanGroupIndex(
                pos
            ) ?: 0
        } ?: 0

}
