package com.zomato.android.zcommons.utils

import com.zomato.commons.events.Keyed
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A change to a shown list, applied to its adapter when the list is not laying out. */
fun interface ItemUpdate {
    fun applyTo(adapter: UniversalAdapter)
}

typealias AdapterUpdater = ItemUpdate

/** The key under which a filter sheet posts that it opened (false) or closed (true). */
object ItemsUtils : Keyed
