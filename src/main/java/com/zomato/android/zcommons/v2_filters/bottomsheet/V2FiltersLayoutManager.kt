/*
 * Sets up a grid of 12 spans whose per-item layout data comes from V2FiltersItemProvider, with
 * predictive item animations turned off.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class V2FiltersLayoutManager(
    context: Context,
    itemProvider: V2FiltersItemProvider
) : SpanLayoutConfigGridLayoutManager(context, 12, itemProvider = itemProvider) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
