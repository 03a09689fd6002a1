/*
 * Lets an owner pass a shared RecycledViewPool to a renderer, which HorizontalListVR applies to
 * each inner list it creates.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView

interface RecyclerPoolAware {
    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?)
}
