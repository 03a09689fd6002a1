/*
 * Grid layout manager that resolves span configs through the sheet's item provider.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class NonScrollableGridLayoutManager(
    context: Context,
    itemAtPositionProvider: ItemAtPositionProvider
) : SpanLayoutConfigGridLayoutManager(context, itemProvider = itemAtPositionProvider) {
    /**
     * Returning false makes RecyclerView skip the pre-layout pass for predictive animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
