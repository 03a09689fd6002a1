package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** The form sheet's list layout: the span grid whose items give their own span sizes. */
class SheetLayoutManager(
    itemProvider: SpanLayoutConfigGridLayoutManager.ItemProvider,
    context: Context?
) : SpanLayoutConfigGridLayoutManager(context, itemProvider = itemProvider)
